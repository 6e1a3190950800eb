/*
 * Runs the archive flow end to end under Robolectric: the archive list and its three-button
 * dialog, extraction of zip, 7z and rar through Extractor, and AllFiles browsing the result. Each
 * test writes its fixtures under the emulated external storage root and then drives the screens by
 * laying out their RecyclerViews and clicking rows. The helpers row and tap find a row's view
 * after layout, read turns a file back into text, and crc with block assemble a RAR archive byte
 * by byte.
 */
package app.zipper.fragments.zipfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OptionsDialog;
import app.files.adapter.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.aljamatapps.files.zipper.compressor.activity.MainActivity;
import com.aljamatapps.files.zipper.compressor.extractedFilesModule.AllFiles;
import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.Extractor;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {

    /**
     * Read when each test instance is made, so it is the storage folder of the test that is
     * running.
     */
    File root = Environment.getExternalStorageDirectory();

    @Test
    public void extractHereWritesTheEntriesBesideTheArchiveAndShowsThem() throws Exception {
        File zip = new File(root, "docs/a.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("x/a.txt"));
            out.write("hi".getBytes());
        }
        // b.rar stays unlisted: MainActivity has no "EXT" extra, so only .zip names are searched,
        // and the size check below counts just a.zip.
        new File(root, "b.rar").createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZipFileFragment fragment = (ZipFileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        OptionsDialog dialog = tap(fragment);
        assertEquals(1, fragment.zipFiles.size());
        // The list is dimmed to 0.1 while the dialog is open.
        assertEquals(0.1f, fragment.contentView.getAlpha(), 0);

        // The first button extracts beside the archive into a folder named after it without its
        // extension. docs/a.zip goes to docs/a, and the entry path x/a.txt is kept.
        dialog.firstButton.performClick();
        assertEquals("hi", read(new File(root, "docs/a/x/a.txt")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllFiles.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(root, "docs/a").getPath(), started.getStringExtra("path"));
        assertFalse(dialog.isShowing());
        assertEquals(1f, fragment.contentView.getAlpha(), 0);
    }

    @Test
    public void cancelOnlyClosesAndSelectLocationAsksForAFolder() throws Exception {
        File rar = new File(root, "b.rar");
        rar.createNewFile();
        new File(root, "a.zip").createNewFile();
        // With ".rar" as "EXT" only b.rar is found, and "Title" becomes the screen title.
        rar7z_Activity activity = Robolectric.buildActivity(rar7z_Activity.class,
                new Intent().putExtra("EXT", ".rar").putExtra("Title", "Rar")).setup().get();
        ZipFileFragment fragment = (ZipFileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Rar", activity.getTitle());

        // The third button only dismisses the dialog: no folder b is made and no screen is
        // started.
        tap(fragment).thirdButton.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1f, fragment.contentView.getAlpha(), 0);
        assertEquals(1, fragment.zipFiles.size());
        assertFalse(new File(root, "b").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second button hands the archive path to DisplayAllFilesActivity as "extractPath",
        // where the target folder is picked.
        tap(fragment).secondButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayAllFilesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(rar.getPath(), started.getStringExtra("extractPath"));
    }

    @Test
    public void extractorReadsSevenZipAndRar() throws Exception {
        File seven = new File(root, "s.7z");
        // A 7z archive with one entry inside folder d; extraction must recreate d under s.
        try (SevenZOutputFile out = new SevenZOutputFile(seven)) {
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName("d/a.txt");
            out.putArchiveEntry(entry);
            out.write("seven".getBytes());
            out.closeArchiveEntry();
        }
        Extractor.extract(seven, new File(root, "s"));
        assertEquals("seven", read(new File(root, "s/d/a.txt")));

        byte[] data = "rar".getBytes();
        byte[] name = "a.txt".getBytes();
        // No RAR writer is at hand, so the archive is assembled byte by byte: a signature, then
        // blocks from block(), with the file's bytes written right after the block that carries
        // their CRC and name.
        ByteArrayOutputStream rar = new ByteArrayOutputStream();
        rar.write(new byte[]{0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        block(rar, 0x73, 0, new byte[6]);
        block(rar, 0x74, 0x8000, ByteBuffer.allocate(25 + name.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(data.length).putInt(data.length).put((byte) 0).putInt(crc(data, 0, data.length))
                .putInt(0x21 << 16).put((byte) 20).put((byte) 0x30).putShort((short) name.length)
                .putInt(0x20).put(name).array());
        rar.write(data);
        block(rar, 0x7B, 0x4000, new byte[0]);
        File file = new File(root, "r.rar");
        Files.write(file.toPath(), rar.toByteArray());
        Extractor.extract(file, new File(root, "r"));
        assertEquals("rar", read(new File(root, "r/a.txt")));
    }

    @Test
    public void allFilesOpensFoldersInPlaceAndFilesInAViewer() throws Exception {
        File folder = new File(root, "out");
        new File(folder, "sub").mkdirs();
        new File(folder, "sub/b.txt").createNewFile();
        new File(folder, "a.txt").createNewFile();
        new File(folder, "c.mp4").createNewFile();
        AllFiles activity = Robolectric.buildActivity(AllFiles.class,
                new Intent().putExtra("path", folder.getPath())).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Sorted by path, the entries are a.txt, c.mp4 and sub, so the folder is row 2.
        assertEquals("sub", activity.fileList.get(2).name);

        // One holder rebound from a video to a folder to a file shows each row's own views.
        FileListAdapter.FileViewHolder holder = (FileListAdapter.FileViewHolder) activity.adapter.onCreateViewHolder(list, 0);
        // Row 1 is c.mp4, and its play icon shows. Rebinding the same holder to the folder must
        // hide that icon again, and row 0, a file, shows its size.
        activity.adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.playIcon.getVisibility());
        activity.adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.playIcon.getVisibility());
        activity.adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.sizeView.getVisibility());

        // A second tap on the folder's row lands while the list is being refreshed.
        View folderRow = row(list, 2);
        folderRow.performClick();
        folderRow.performClick();
        // After both taps the list is that of sub, holding only b.txt, so the second tap opened
        // nothing further.
        assertEquals(1, activity.fileList.size());
        assertEquals(new File(folder, "sub/b.txt").getPath(), activity.fileList.get(0).path);

        // FileProvider keeps the storage root of an earlier test, which Robolectric changes per test.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Row 0 is now b.txt. A tap on a file opens a chooser around an ACTION_VIEW intent whose
        // data is a content: URI from FileProvider.
        row(list, 0).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
    }

    /** Taps the list's first row and returns the dialog it opened. */
    OptionsDialog tap(ZipFileFragment fragment) {
        // Every tap clicks row 0, which is the only archive these tests list.
        row((RecyclerView) fragment.contentView, 0).performClick();
        return (OptionsDialog) ShadowDialog.getLatestDialog();
    }

    View row(RecyclerView list, int position) {
        // A RecyclerView makes no row views until it is measured and laid out. Idling the main
        // looper runs posted work, so the holder for the position exists before it is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * CRC32 gives a long; the cast keeps its low 32 bits for putInt.
     */
    int crc(byte[] bytes, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(bytes, offset, length);
        return (int) crc.getValue();
    }

    /** Writes a RAR 4 block: header CRC (low 16 bits of CRC32 from the type byte), type, flags, size, body. */
    void block(ByteArrayOutputStream out, int type, int flags, byte[] body) {
        // The two CRC bytes start as zero, and the size field counts the 7 header bytes plus the
        // body, so a 6-byte body gives 13.
        byte[] header = ByteBuffer.allocate(7 + body.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0)
                .put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body).array();
        // The CRC covers everything after its own two bytes; for a 13-byte header that is 11 bytes
        // from offset 2.
        int crc = crc(header, 2, header.length - 2);
        // Low byte first, which matches the little-endian order of the other fields.
        header[0] = (byte) crc;
        header[1] = (byte) (crc >> 8);
        out.write(header, 0, header.length);
    }
}
