/*
 * Robolectric tests that drive the app through picking a photo in AlbumActivity, compressing it
 * into "File Zipper/Compressed", listing the results in Compressed_File_Acitivity, opening the
 * full-size viewer, and using the long-press dialog. The helper photo writes real PNG files under
 * the emulated external storage. The helpers row and compressed poll the main looper, because the
 * lists fill in the background. Each test builds its own files, since Robolectric gives every test
 * a fresh storage root.
 */
package com.aljamatapps.files.zipper.compressor.albumDirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.aljamatapps.files.zipper.compressor.activity.DisplayFullSizeImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    /**
     * Always writes PNG bytes, even when the name ends in .jpg, and creates any missing parent
     * folders first.
     */
    static void photo(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits for the background load, then lays the list out. */
    static View row(RecyclerView list, int count, int position) throws Exception {
        // Polls at most 100 times at 20 ms each, about 2 seconds, and stops early once the adapter
        // holds count items. Idling the main looper lets results posted from the background load
        // reach the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The RecyclerView only creates view holders during layout, so it is measured and laid out
        // at 1000 by 2000 before a holder is looked up by position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Compressed_File_Acitivity compressed(Intent intent) throws Exception {
        Compressed_File_Acitivity activity = Robolectric.buildActivity(Compressed_File_Acitivity.class, intent).setup().get();
        // Uses the same 2-second poll, and returns the activity whether or not emptyContainer has
        // become visible.
        for (int i = 0; i < 100 && activity.emptyContainer.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void selectedPhotoIsCompressedAndListed() throws Exception {
        photo("DCIM/a.png");
        photo("Pictures/b.jpg");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // Waits for both photos to load. Their order is not fixed, so the next line clicks
        // whichever row holds a.png.
        row(album.recyclerView, 2, 0);
        row(album.recyclerView, 2, album.items.get(0).name.equals("a.png") ? 0 : 1).performClick();
        album.findViewById(R.id.album_compress).performClick();

        File dir = new File(Environment.getExternalStorageDirectory(), "File Zipper/Compressed");
        // Only the selected a.png is written, renamed with a .jpg extension; the unselected b.jpg
        // is not.
        assertTrue(new File(dir, "a.jpg").exists());
        assertFalse(new File(dir, "b.jpg").exists());
        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(Compressed_File_Acitivity.class.getName(), started.getComponent().getClassName());

        // Feeds the intent that compression started into a real build of the list activity.
        Compressed_File_Acitivity list = compressed(started);
        View item = row(list.recyclerView, 1, 0);
        assertEquals("a.jpg", ((TextView) item.findViewById(R.id.rcv_txt_name)).getText().toString());
        assertTrue(((TextView) item.findViewById(R.id.rcv_txt_size)).getText().toString().endsWith(" kb"));
        assertEquals(View.GONE, list.emptyText.getVisibility());
    }

    @Test
    public void emptyFolderShowsEmptyText() throws Exception {
        // Passes no intent and creates no files, so the Compressed folder is empty.
        Compressed_File_Acitivity list = compressed(null);
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
        assertEquals(View.VISIBLE, list.bottomView.getVisibility());
    }

    @Test
    public void tapOpensViewerAndLongPressDeletes() throws Exception {
        photo("File Zipper/Compressed/x.jpg");
        photo("File Zipper/Compressed/y.jpg");
        Compressed_File_Acitivity list = compressed(null);
        // Clicking the second row should open the viewer at index 1 of the two images.
        row(list.recyclerView, 2, 1).performClick();

        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(list.images, started.getParcelableArrayListExtra("image"));
        // A copy, as Android parcels extras (Robolectric passes the same list).
        started.putParcelableArrayListExtra("image", new ArrayList<>(list.images));
        DisplayFullSizeImageActivity viewer = Robolectric.buildActivity(DisplayFullSizeImageActivity.class, started).setup().get();
        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals(2, viewer.pager.getAdapter().getCount());

        // Keeps the first file's path before the deletion below, so its removal can be checked
        // later.
        File first = new File(list.itemList.get(0).path);
        // FileProvider keeps the storage root of an earlier test, which Robolectric changes per test.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The positive button leads to a started activity whose EXTRA_INTENT holds the send
        // intent. Its stream URI must be a content URI from FileProvider, not a file path.
        row(list.recyclerView, 2, 0).findViewById(R.id.rcv_ImageView).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // A second long press on the same row, this time with the negative button, deletes the
        // file. The file must then disappear from disk, from itemList and from the adapter.
        row(list.recyclerView, 2, 0).findViewById(R.id.rcv_ImageView).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.itemList.size());
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
    }
}
