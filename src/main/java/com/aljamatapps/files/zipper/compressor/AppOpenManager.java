package com.aljamatapps.files.zipper.compressor;

import android.app.Application;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager {

    public AppOpenAd appOpenAd;
    public static boolean isShowingAd;

    public AppOpenManager(Application application) {
    }

    public void fetchAd() {
    }
}
