/*
 * Hides DisplayAllFilesActivity's progressView for a HideProgressTask, then gives recyclerView a
 * new vertical LinearLayoutManager and a fresh app.zipper FileListAdapter over fileItems, stored
 * in fileAdapter.
 */
package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class HideProgressRunnable implements Runnable{
    public final DisplayAllFilesActivity.HideProgressTask holder;

    public HideProgressRunnable(DisplayAllFilesActivity.HideProgressTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Unlike the ResetList runnables, progress is hidden here before the adapter swap rather
        // than after.
        holder.activity.progressView.setVisibility(View.GONE);

        DisplayAllFilesActivity activity = holder.activity;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        // Replacing fileAdapter means later notifyDataSetChanged calls on that field reach this
        // new instance; the activity is passed twice.
        activity.fileAdapter = new FileListAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
    }
}
