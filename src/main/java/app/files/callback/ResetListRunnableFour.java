/*
 * Resets DisplayAllFilesActivity's file list for a ResetListTaskFour; its body matches
 * ResetListRunnable's line for line, so only the holder type differs, and changes made to one
 * probably belong in the other ResetList runnables too.
 */
package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class ResetListRunnableFour implements Runnable{

    public final DisplayAllFilesActivity.ResetListTaskFour holder;

    public ResetListRunnableFour(DisplayAllFilesActivity.ResetListTaskFour holder) {
        this.holder = holder;
    }

    /**
     * Rebuilds the vertical list and a new FileListAdapter over activity.fileItems, replacing
     * fileAdapter, and only then hides the progress view.
     */
    @Override
    public void run() {
        DisplayAllFilesActivity activity = holder.activity;
        // The false argument keeps items in top-to-bottom order rather than reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        // The activity object is passed as both the second and third constructor arguments.
        activity.fileAdapter = new FileListAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
        holder.activity.progressView.setVisibility(View.GONE);
    }
}
