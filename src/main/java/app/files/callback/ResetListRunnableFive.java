/*
 * Gives DisplayAllFilesActivity's recyclerView a fresh vertical LinearLayoutManager and a new
 * app.zipper FileListAdapter over fileItems for a ResetListTaskFive, keeps that adapter in
 * fileAdapter, and then hides progressView.
 */
package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class ResetListRunnableFive implements Runnable{

    public final DisplayAllFilesActivity.ResetListTaskFive holder;

    public ResetListRunnableFive(DisplayAllFilesActivity.ResetListTaskFive holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DisplayAllFilesActivity activity = holder.activity;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        // A new adapter replaces the old one rather than notifying it, so holders are rebuilt from
        // the current fileItems.
        activity.fileAdapter = new FileListAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
        holder.activity.progressView.setVisibility(View.GONE);
    }
}
