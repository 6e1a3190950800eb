/*
 * Reacts to the main menu's full-screen ad. On dismissal it requests the next ad and then opens
 * the screen for the index held in the adapter's option. The index-to-screen mapping is the same
 * one MainMenuAdapter.openMenuItem uses when no ad is loaded, so the two switches must be changed
 * together.
 */
package app.zipper.adapters;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.aljamatapps.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.aljamatapps.files.zipper.compressor.activity.MainActivity;
import com.aljamatapps.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final MainMenuAdapter outer;

    public InterstitialAdCallback(MainMenuAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        outer.loadInterstitialAd();
        Intent i = null;
        // Cases 1 and 2 open the same archive screen and differ only in the EXT filter and Title
        // extras. Case 5 opens the file browser with category Internal Storage and an empty loc.
        switch (outer.option) {
            case 0:
                i = new Intent(outer.context, MainActivity.class);
                break;
            case 1:
                i = new Intent(outer.context, rar7z_Activity.class);
                i.putExtra("EXT", ".7z");
                i.putExtra("Title", "7z Files");
                break;
            case 2:
                i = new Intent(outer.context, rar7z_Activity.class);
                i.putExtra("EXT", ".rar");
                i.putExtra("Title", "WinRar Files");
                break;
            case 3:
                i = new Intent(outer.context, AlbumActivity.class);
                break;

            case 4:
                i = new Intent(outer.context, Compressed_File_Acitivity.class);
                break;
            case 5:
                i = new Intent(outer.context, DisplayAllFilesActivity.class);
                i.putExtra("category", "Internal Storage");
                i.putExtra("loc", "");

                break;
            default:
                // Any index outside 0 to 5 opens nothing, though the next ad has already been
                // requested above.
                return;
        }
        outer.context.startActivity(i);
    }

    /**
     * Clearing the shared ad makes the next tap open its screen directly instead of trying this ad
     * again. The tapped screen opens as after a dismissed ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        MainMenuAdapter.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();


    }

    /**
     * This only logs; navigation waits for the dismissal callback.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");

    }
}
