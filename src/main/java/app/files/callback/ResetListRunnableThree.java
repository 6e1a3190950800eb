/*
 * Resets DisplayAllFilesActivity's list for a ResetListTaskThree: a new vertical layout manager
 * and a new app.zipper FileListAdapter built on fileItems replace the current pair, with
 * progressView hidden after the swap.
 */
package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class ResetListRunnableThree implements Runnable{

    public final DisplayAllFilesActivity.ResetListTaskThree holder;

    public ResetListRunnableThree(DisplayAllFilesActivity.ResetListTaskThree holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DisplayAllFilesActivity activity = holder.activity;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        // Assigning fileAdapter before setAdapter keeps the field and the attached adapter the
        // same object for any later notifyDataSetChanged call.
        activity.fileAdapter = new FileListAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
        holder.activity.progressView.setVisibility(View.GONE);
    }
}
