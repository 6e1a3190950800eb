// Stand-in for the ads SDK (not served here): told when a full-screen ad shows, fails or closes.
package com.google.android.gms.ads;

/**
 * The SDK's version also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
