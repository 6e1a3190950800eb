/*
 * Registers itself for every activity's lifecycle callbacks and starts loading an app-open ad at
 * once. started counts activities between onStart and onStop, which lets onActivityStarted tell a
 * return from the background. On such a return it shows the loaded ad, or asks for one if none has
 * loaded yet. The load callback keeps the ad in appOpenAd.
 */
package com.aljamatapps.files.zipper.compressor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.files.adapter.AppOpenAdCallback;

/**
 * Keeps one app-open ad and shows it each time the app comes to the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd;
    /**
     * While this is true, onActivityStarted does not start another show.
     */
    public static boolean isShowingAd;
    public Application application;
    /** Activities started and not yet stopped; 0 while the app is in the background. */
    public int started;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.AppOpen_ID), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares the value from before the increment. When switching activities, the new one
        // starts before the old one stops, so the count goes 1, 2, 1. Only a start from 0 reaches
        // the ad.
        if (started++ > 0) {
            return;
        }
        if (appOpenAd == null) {
            // With no ad loaded yet, this requests one; it can only show at the next return from
            // the background.
            fetchAd();
        } else if (!isShowingAd) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
