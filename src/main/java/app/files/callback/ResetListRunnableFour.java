package app.files.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.display.DisplayFilesAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class ResetListRunnableFour implements Runnable{

    public final DisplayAllFilesActivity.ResetListTaskFour holder;

    public ResetListRunnableFour(DisplayAllFilesActivity.ResetListTaskFour holder) {
        this.holder = holder;
    }

    /**
     * Rebuilds the vertical list and a new DisplayFilesAdapter over activity.fileItems, replacing
     * fileAdapter, and only then hides the progress view.
     */
    @Override
    public void run() {
        DisplayAllFilesActivity activity = holder.activity;
        c.e.b.a.a.a0.a_2 ad = DisplayAllFilesActivity.interstitialAd;
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        layoutManager.A1(RecyclerView.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.fileAdapter = new DisplayFilesAdapter(activity.fileItems, activity, activity, "");
        activity.recyclerView.setAdapter(activity.fileAdapter);
        holder.activity.progressView.setVisibility(View.GONE);
    }
}
