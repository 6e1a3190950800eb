/*
 * Lists every JPEG and PNG found under external storage and compresses the selected ones. onCreate
 * binds FileListAdapter to items, then a worker thread walks the storage tree with findPhotos and
 * appends the results on the UI thread. The Compress button calls compress, which re-encodes each
 * selected row and then opens Compressed_File_Acitivity.
 */
package com.aljamatapps.files.zipper.compressor.albumDirectory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.activity.Compressed_File_Acitivity;

import app.files.adapter.FileItem;
import app.zipper.adapters.FileListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The photos under external storage; a tap selects a row, Compress writes the selected ones as
 * JPEG at quality 50 into <app_name>/Compressed/ and shows that folder.
 */
public class AlbumActivity extends AppCompatActivity implements FileListAdapter.FileSelectListener {

    public ArrayList<FileItem> items = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        recyclerView = findViewById(R.id.album_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares items, so rows appear when the scan result is appended to it.
        recyclerView.setAdapter(new FileListAdapter(items, this, this, "image"));
        findViewById(R.id.album_compress).setOnClickListener(v -> compress());
        new Thread(() -> {
            // Collected in a separate list; items changes only on the UI thread.
            ArrayList<FileItem> found = new ArrayList<>();
            findPhotos(Environment.getExternalStorageDirectory(), found);
            runOnUiThread(() -> {
                items.addAll(found);
                recyclerView.getAdapter().notifyDataSetChanged();
            });
        }).start();
    }

    /** Adds the .jpg/.jpeg/.png files of dir and its folders to found. */
    public static void findPhotos(File dir, ArrayList<FileItem> found) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable folders, which are skipped instead of stopping the
        // scan.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findPhotos(file, found);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                FileItem item = new FileItem();
                item.name = file.getName();
                item.path = file.getPath();
                found.add(item);
            }
        }
    }

    /**
     * Runs on the UI thread from the button's click, so a large selection holds the screen until
     * it finishes.
     */
    public void compress() {
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/Compressed");
        dir.mkdirs();
        for (FileItem item : items) {
            if (item.selected) {
                // Decoded before the output opens, as a photo of Compressed/ is written over itself.
                Bitmap bitmap = BitmapFactory.decodeFile(item.path);
                // The last extension becomes .jpg: "cat.png" gives "cat.jpg". So "cat.png" and
                // "cat.jpg" both write to the same file, and the later row wins.
                try (OutputStream out = new FileOutputStream(new File(dir, item.name.replaceAll("\\.\\w+$", ".jpg")))) {
                    // Always JPEG at quality 50, whatever the source format, so a PNG loses its
                    // transparency.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Opened even when nothing was selected; that screen lists whatever the folder holds.
        startActivity(new Intent(this, Compressed_File_Acitivity.class));
    }
}
