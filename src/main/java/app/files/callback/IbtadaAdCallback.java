/*
 * Reacts to full-screen events of IbtadaActivity's interstitial through the
 * InterstitialLoadCallback holder. A shown ad is only logged, while a dismissed or failed one
 * leads to hideProgress and then to OpeningActivity.
 */
package app.files.callback;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.aljamatapps.files.zipper.compressor.activity.IbtadaActivity;
import com.aljamatapps.files.zipper.compressor.activity.OpeningActivity;

public class IbtadaAdCallback extends FullScreenContentCallback {

    public final IbtadaActivity.InterstitialLoadCallback holder;

    public IbtadaAdCallback(IbtadaActivity.InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    /**
     * A failed show clears the static ad, then goes on as a dismissed ad does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        IbtadaActivity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Progress is hidden before the next activity starts; the Intent uses the application
        // context and sets no flags, so IbtadaActivity itself isn't finished here.
        holder.activity.hideProgress();

        Intent i = new Intent(holder.activity.getApplicationContext(), OpeningActivity.class);

        holder.activity.startActivity(i);
    }
}
