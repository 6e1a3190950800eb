/*
 * Repeats ResetListRunnable step for step for a ResetListTaskTwo: it sets a new vertical
 * LinearLayoutManager on recyclerView, attaches a fresh app.zipper FileListAdapter over fileItems,
 * stores it in fileAdapter and hides progressView last.
 */
package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class ResetListRunnableTwo implements Runnable{

    public final DisplayAllFilesActivity.ResetListTaskTwo holder;

    public ResetListRunnableTwo(DisplayAllFilesActivity.ResetListTaskTwo holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DisplayAllFilesActivity activity = holder.activity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        // Whatever fileItems holds at this moment is what the list will show.
        activity.fileAdapter = new FileListAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
        holder.activity.progressView.setVisibility(View.GONE);
    }
}
