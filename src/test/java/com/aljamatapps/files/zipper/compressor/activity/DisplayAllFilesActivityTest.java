/*
 * Drives DisplayAllFilesActivity on the storage root to zip a selection into the "File Zipper"
 * folder and to extract an archive into a chosen folder, then reads each result dialog. The list
 * and the zip work finish only after the calls that start them return, so start and tapButton poll
 * with waitFor, which sleeps and idles the main looper. Dialog texts are read by child index in
 * the dialog's layout: 0 holds the result, 1 the detail, and 2 is the button that closes it.
 */
package com.aljamatapps.files.zipper.compressor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aljamatapps.files.zipper.compressor.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.files.callback.AdShowCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DisplayAllFilesActivityTest {

    File root = Environment.getExternalStorageDirectory();
    /**
     * Zip archives land here. The folder is missing from the first listing, so rows 0 and 2 there
     * are a.txt and d.
     */
    File zips = new File(root, "File Zipper");

    @Test
    public void zipsTheSelectionAndShowsTheLoadedAd() throws Exception {
        zipSelection(true, false);
    }

    @Test
    public void zipsTheSelectionWithoutAnAd() throws Exception {
        zipSelection(false, false);
    }

    @Test
    public void zipsTheSelectionWhenTheAdFailsToShow() throws Exception {
        zipSelection(true, true);
    }

    /** Selects a file and a folder, zips them, taps OK: the list is reloaded with nothing selected. */
    void zipSelection(boolean withAd, boolean adFails) throws Exception {
        Files.write(new File(root, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(root, "b.txt").toPath(), "b".getBytes());
        new File(root, "d").mkdir();
        Files.write(new File(root, "d/c.txt").toPath(), "c".getBytes());
        // The ad field is static, so it is cleared first; a non-null value after start then comes
        // from this activity's own load.
        DisplayAllFilesActivity.interstitialAd = null;
        DisplayAllFilesActivity activity = start(null, 0, 2);
        if (withAd) {
            assertNotNull(DisplayAllFilesActivity.interstitialAd);
        } else {
            DisplayAllFilesActivity.interstitialAd = null;
        }
        if (adFails) {
            // This ad reports a failure as soon as it is shown, so the zip must finish through the
            // failure callback.
            DisplayAllFilesActivity.interstitialAd = new InterstitialAd() {
                @Override
                public void show(Activity shownOn) {
                    new AdShowCallback(activity.new InterstitialLoadCallback()).onAdFailedToShowFullScreenContent(new AdError());
                }
            };
        }
        Dialog dialog = tapButton(activity);
        assertEquals("Successfully Zipped", text(dialog, 0));
        File[] written = zips.listFiles();
        assertEquals(1, written.length);
        try (ZipFile zip = new ZipFile(written[0])) {
            // Rows 0 and 2 were a.txt and d, and the folder's file is stored under the folder's
            // name.
            assertEquals("[a.txt, d/c.txt]", Collections.list(zip.entries()).toString());
        }
        // Tapping the closing button dismisses the dialog and reloads the list, which now has File
        // Zipper first.
        content(dialog).getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[File Zipper, a.txt, b.txt, d]",
                activity.fileItems.stream().map(item -> item.name).collect(Collectors.toList()).toString());
        assertTrue(activity.fileItems.stream().noneMatch(item -> item.selected));
        // The selection list ends up empty exactly when an ad was in play, whether it was shown or
        // failed.
        assertEquals(withAd, activity.selectedFiles.isEmpty());
    }

    @Test
    public void zipWithNothingSelectedOrAVanishedFileFails() throws Exception {
        File file = new File(root, "a.txt");
        Files.write(file.toPath(), "a".getBytes());
        DisplayAllFilesActivity activity = start(null);
        // With no row tapped nothing is zipped; File Zipper exists afterwards but stays empty.
        assertEquals("Zip Failed", text(tapButton(activity), 0));
        assertArrayEquals(new File[0], zips.listFiles());

        // Forgetting the first dialog makes tapButton wait for the new one.
        ShadowDialog.reset();
        activity = start(null, 1);
        // Row 1 is now a.txt, after File Zipper. Deleting the file after it is selected makes the
        // zip fail, and the message names the file.
        file.delete();
        Dialog dialog = tapButton(activity);
        assertEquals("Zip Failed", text(dialog, 0));
        assertTrue(text(dialog, 1).contains("a.txt"));
    }

    @Test
    public void extractsIntoTheSelectedFolder() throws Exception {
        File archive = new File(root, "archive.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("x.txt"));
            out.write("x".getBytes());
            // The last entry is left empty, and closing the stream finishes it.
            out.putNextEntry(new ZipEntry("sub/y.txt"));
        }
        new File(root, "out").mkdir();
        // Row 1 is out, after archive.zip, and it becomes the target folder.
        DisplayAllFilesActivity activity = start(archive.getPath(), 1);
        assertEquals("Successfully UnZipped", text(tapButton(activity), 0));
        assertEquals("x", new String(Files.readAllBytes(new File(root, "out/x.txt").toPath())));
        assertTrue(new File(root, "out/sub/y.txt").exists());
        content(ShadowDialog.getLatestDialog()).getChildAt(2).performClick();
        // Closing the success dialog of an extraction finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Starts the activity on the storage root, waits for its list and taps the given rows. */
    DisplayAllFilesActivity start(String extractPath, int... rows) {
        // These extras are the ones menu row 5 sends for the storage root.
        Intent intent = new Intent().putExtra("category", "Internal Storage").putExtra("loc", "");
        if (extractPath != null) {
            intent.putExtra("extractPath", extractPath);
        }
        DisplayAllFilesActivity activity = Robolectric.buildActivity(DisplayAllFilesActivity.class, intent).setup().get();
        // The adapter is set some time after setup returns, so the test waits for it before laying
        // out rows.
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        activity.recyclerView.measure(1000, 2000);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        for (int row : rows) {
            activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        return activity;
    }

    Dialog tapButton(DisplayAllFilesActivity activity) {
        activity.findViewById(R.id.files_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper so that
        // results posted from other threads are delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop fails the test if the wait ran out.
        assertTrue(condition.getAsBoolean());
    }

    static ViewGroup content(Dialog dialog) {
        // The dialog's own layout is the first child of its content frame.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String text(Dialog dialog, int child) {
        return ((TextView) content(dialog).getChildAt(child)).getText().toString();
    }
}
