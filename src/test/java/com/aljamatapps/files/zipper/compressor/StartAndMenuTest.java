/*
 * Tests the path from the launcher screen through its interstitial ad to the main menu, the menu
 * rows with and without a loaded ad, and the app-open ad. Ad callbacks are called directly with
 * empty errors, which drives the failure paths with no network. MainMenuAdapter.interstitialAd is
 * static, so tapRow sets or checks it before each tap.
 */
package com.aljamatapps.files.zipper.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.aljamatapps.files.zipper.compressor.activity.IbtadaActivity;
import com.aljamatapps.files.zipper.compressor.activity.OpeningActivity;
import com.aljamatapps.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.files.callback.IbtadaAdCallback;
import app.zipper.adapters.InterstitialAdCallback;
import app.zipper.adapters.MainMenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void launcherOpensTheMenuAfterTheAd() {
        IbtadaActivity activity = Robolectric.buildActivity(IbtadaActivity.class).setup().get();
        // Idling runs the work posted during setup, and only then has IbtadaActivity started
        // OpeningActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OpeningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedAdLoadHidesProgressAndOpensTheMenu() {
        // Only create is run; the failed load alone must hide the progress view and start the
        // menu.
        IbtadaActivity activity = Robolectric.buildActivity(IbtadaActivity.class).create().get();
        new IbtadaActivity.InterstitialLoadCallback(activity).onAdFailedToLoad(new LoadAdError());
        assertEquals(View.GONE, activity.progress.getVisibility());
        assertEquals(OpeningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adThatFailsToShowStillOpensTheNextScreen() {
        IbtadaActivity launcher = Robolectric.buildActivity(IbtadaActivity.class).create().get();
        // IbtadaAdCallback wraps the load callback, so a failed show ends in the same step:
        // progress hidden and the menu started.
        new IbtadaAdCallback(new IbtadaActivity.InterstitialLoadCallback(launcher))
                .onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(View.GONE, launcher.progress.getVisibility());
        assertEquals(OpeningActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        OpeningActivity menu = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        MainMenuAdapter adapter = (MainMenuAdapter) ((RecyclerView) menu.findViewById(R.id.menu_list)).getAdapter();
        // option holds the tapped row. Row 3's screen is AlbumActivity, which must still start
        // when the ad cannot show.
        adapter.option = 3;
        new InterstitialAdCallback(adapter).onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps row 'row' of a fresh menu, ad loaded or cleared, and returns the screen it started. */
    private Intent tapRow(int row, boolean withAd) {
        OpeningActivity activity = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.menu_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Measuring and laying out make the row views; after idling, the ad is loaded, which the
        // check below relies on when withAd is true.
        shadowOf(Looper.getMainLooper()).idle();
        if (!withAd) {
            // Clearing the static ad sends the tap down the no-ad path.
            MainMenuAdapter.interstitialAd = null;
        }
        // The check confirms the state the tap will see, since the field is shared by every menu.
        assertEquals(withAd, MainMenuAdapter.interstitialAd != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuRowOpensItsScreenAfterTheAd() {
        Intent intent = tapRow(2, true);
        // Row 2 opens the RAR list: rar7z_Activity with ".rar" and its title as extras.
        assertEquals(rar7z_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(".rar", intent.getStringExtra("EXT"));
        assertEquals("WinRar Files", intent.getStringExtra("Title"));
    }

    @Test
    public void menuRowOpensItsScreenAtOnceWithoutAd() {
        Intent intent = tapRow(5, false);
        // Row 5 browses storage from its root, with an empty "loc" and the category "Internal
        // Storage".
        assertEquals(DisplayAllFilesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Internal Storage", intent.getStringExtra("category"));
        assertEquals("", intent.getStringExtra("loc"));
    }

    @Test
    public void appOpenAdShowsOnFirstStartAndIsReplaced() {
        // Creating the manager starts an app-open ad load, and idling lets it finish.
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // Shown and closed at once; the callback drops it and fetches the next one.
        Robolectric.buildActivity(OpeningActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        // Afterwards the manager must hold a new ad object, not the one that was shown.
        assertNotSame(first, manager.appOpenAd);
    }
}
