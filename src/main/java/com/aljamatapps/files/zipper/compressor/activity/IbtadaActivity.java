/*
 * First screen: it requests the storage permissions and starts loading an interstitial at the same
 * time. InterstitialLoadCallback shows the ad as soon as it loads, and IbtadaAdCallback takes over
 * from there. If loading fails it opens OpeningActivity at once, so the user reaches the menu
 * either way.
 */
package com.aljamatapps.files.zipper.compressor.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.aljamatapps.files.zipper.compressor.R;

import app.files.callback.IbtadaAdCallback;
import loading.LoadingView;

/**
 * Launcher: asks for storage, shows an interstitial, then opens the main menu (OpeningActivity).
 */
public class IbtadaActivity extends AppCompatActivity {

    public static InterstitialAd interstitialAd;
    public LoadingView progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibtada);
        progress = findViewById(R.id.progress);
        // Request code 1 identifies this request in the result callback; the ad load below does
        // not wait for the answer.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        InterstitialAd.load(this, getString(R.string.Interstitial_ID), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this));
    }

    public void hideProgress() {
        progress.a();
    }

    /**
     * A static nested class, so it holds the activity only through the explicit field.
     */
    public static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final IbtadaActivity activity;

        public InterstitialLoadCallback(IbtadaActivity activity) {
            this.activity = activity;
        }

        /**
         * The menu opens when the ad closes (IbtadaAdCallback).
         */
        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            ad.setFullScreenContentCallback(new IbtadaAdCallback(this));
            ad.show(activity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // No ad will show, so the launcher moves straight on to the menu.
            activity.hideProgress();
            activity.startActivity(new Intent(activity, OpeningActivity.class));
        }
    }
}
