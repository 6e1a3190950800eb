/*
 * Shows the files of the Compressed folder under external storage as CompressedItem rows. onCreate
 * binds the adapter to itemList, then a worker thread lists the folder and hands the result back
 * to the UI thread. There it is appended, the adapter is refreshed and CompressedListRefresher
 * runs with the task.
 */
package com.aljamatapps.files.zipper.compressor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.R;

import app.files.callback.CompressedListRefresher;
import app.zipper.adapters.CompressedFileAdapter;
import app.zipper.compressed.CompressedItem;

import java.io.File;
import java.util.ArrayList;

import loading.LoadingView;

/**
 * The photos in <external storage>/<app_name>/Compressed/, loaded off the UI thread.
 */
public class Compressed_File_Acitivity extends AppCompatActivity implements CompressedFileAdapter.CompressedSelectListener {

    public ArrayList<CompressedItem> itemList = new ArrayList<>();
    /** The viewer's list: the adapter's own list, so positions match. */
    public ArrayList<CompressedItem> images = itemList;
    public LoadingView loader;
    public View emptyContainer;
    public TextView emptyText;
    public View bottomView;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compressed);
        loader = findViewById(R.id.compressed_loader);
        emptyContainer = findViewById(R.id.compressed_container);
        emptyText = findViewById(R.id.compressed_empty);
        bottomView = findViewById(R.id.compressed_bottom);
        recyclerView = findViewById(R.id.compressed_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets itemList itself, so appending to that list and calling
        // notifyDataSetChanged is how rows appear.
        recyclerView.setAdapter(new CompressedFileAdapter(itemList, this, this));
        new Thread(new CompressedListTask()).start();
    }

    /** Reads the folder, then fills itemList and runs CompressedListRefresher on the UI thread. */
    public class CompressedListTask implements Runnable {
        public final Compressed_File_Acitivity activity = Compressed_File_Acitivity.this;

        @Override
        public void run() {
            // Built off the UI thread in a list of its own; itemList, which the adapter reads,
            // changes only inside runOnUiThread.
            ArrayList<CompressedItem> found = new ArrayList<>();
            File[] files = new File(Environment.getExternalStorageDirectory(),
                    getString(R.string.app_name) + "/Compressed").listFiles();
            // listFiles returns null when the folder is missing or unreadable, which leaves the
            // list empty.
            if (files != null) {
                for (File file : files) {
                    // Size in whole kB, rounded down: 2047 bytes gives 1, and anything under 1024
                    // gives 0.
                    found.add(new CompressedItem(file.getName(), file.getPath(), file.length() / 1024));
                }
            }
            runOnUiThread(() -> {
                itemList.addAll(found);
                recyclerView.getAdapter().notifyDataSetChanged();
                // Here this is the CompressedListTask, because a lambda keeps the enclosing this.
                new CompressedListRefresher(this).run();
            });
        }
    }
}
