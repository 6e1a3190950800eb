/*
 * Hides progressView and attaches the activity's existing fileAdapter to recyclerView for a
 * SetAdapterTask, creating no adapter or layout manager; fileAdapter must be assigned beforehand.
 */
package app.files.callback;

import android.view.View;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class SetAdapterRunnable implements Runnable {

    public final DisplayAllFilesActivity.SetAdapterTask holder;

    public SetAdapterRunnable(DisplayAllFilesActivity.SetAdapterTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.progressView.setVisibility(View.GONE);
        holder.activity.recyclerView.setAdapter(holder.activity.fileAdapter);
    }
}
