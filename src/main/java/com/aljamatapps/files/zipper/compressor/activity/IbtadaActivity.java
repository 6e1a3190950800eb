package com.aljamatapps.files.zipper.compressor.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class IbtadaActivity extends AppCompatActivity {

    public static InterstitialAd interstitialAd;

    public void hideProgress() {
    }

    public static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final IbtadaActivity activity;

        public InterstitialLoadCallback(IbtadaActivity activity) {
            this.activity = activity;
        }
    }
}
