/*
 * Tracks an app-open ad's full-screen lifecycle on AppOpenManager: showing sets the shared static
 * isShowingAd flag, while dismissal drops the held ad, clears that flag and starts fetching a
 * replacement.
 */
package app.files.adapter;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.aljamatapps.files.zipper.compressor.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

}
