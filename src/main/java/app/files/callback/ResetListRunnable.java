/*
 * Rebuilds DisplayAllFilesActivity's list view for a ResetListTask: a new vertical
 * LinearLayoutManager and a new app.zipper FileListAdapter over fileItems replace the old ones,
 * and progressView is hidden only once the adapter is attached.
 */
package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class ResetListRunnable implements Runnable{
    public final DisplayAllFilesActivity.ResetListTask holder;

    public ResetListRunnable(DisplayAllFilesActivity.ResetListTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DisplayAllFilesActivity activity = holder.activity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        // The new adapter shows fileItems as it stands when run executes, and fileAdapter then
        // points at it for later notify calls.
        activity.fileAdapter = new FileListAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
        holder.activity.progressView.setVisibility(View.GONE);
    }
}
