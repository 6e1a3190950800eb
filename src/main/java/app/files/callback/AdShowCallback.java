/*
 * Reacts to full-screen events of the interstitial that DisplayAllFilesActivity shows after a zip,
 * reaching the activity through the InterstitialLoadCallback holder. Showing only logs; dismissal,
 * and a failed show that falls through to it, resets the screen and reloads the file list.
 */
package app.files.callback;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class AdShowCallback extends FullScreenContentCallback {

    public final DisplayAllFilesActivity.InterstitialLoadCallback holder;

    public AdShowCallback(DisplayAllFilesActivity.InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    /**
     * Clearing the static ad keeps later code from showing this ad again. The zip's cleanup still
     * runs, as after a dismissed ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        DisplayAllFilesActivity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Runs the same steps as the no-ad branch in ZipRunnable's dialog listener, with resetUi
        // added first; zipDialog must already be set there or this dereference fails.
        holder.activity.resetUi();

        holder.activity.zipDialog.a.dismiss();
        holder.activity.progressView.a();
        holder.activity.recyclerView.setAlpha(1f);
        holder.activity.refreshList();
        holder.activity.fileAdapter.notifyDataSetChanged();
    }
}
