package app.files.adapter;

import c.e.b.a.a.l;

import com.aljamatapps.files.zipper.compressor.AppOpenManager;

public class AppOpenAdCallback extends l {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Drops the used ad, clears the showing flag and asks for a new ad.
     */
    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }

}
