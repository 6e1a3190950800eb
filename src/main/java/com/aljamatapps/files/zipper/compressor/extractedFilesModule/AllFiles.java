/*
 * Lists one folder's entries, sorted, in a RecyclerView, starting from the "path" extra. The
 * entries live in fileList, the same list object the adapter was given, so openDirectory refills
 * it in place rather than replacing it. Taps come back to this activity as the adapter's
 * ItemListener.
 */
package com.aljamatapps.files.zipper.compressor.extractedFilesModule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.FileItem;
import app.files.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Browses the folder of the "path" extra (an extracted archive). Folders open in place, files in
 * a viewer app.
 */
public class AllFiles extends AppCompatActivity implements FileListAdapter.ItemListener {

    public ArrayList<FileItem> fileList = new ArrayList<>();
    public static int clickCount;
    public String currentPath;
    public FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPath = getIntent().getStringExtra("path");
        // The list is filled before the adapter exists, so the first layout already shows every
        // entry.
        openDirectory(new File(currentPath));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(fileList, this, this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    /** Puts the entries of directory, sorted by name, into fileList. */
    public void openDirectory(File directory) {
        File[] files = directory.listFiles();
        // File.compareTo orders by path, so a.txt, c.mp4 and sub sort in that order and the folder
        // comes last.
        Arrays.sort(files);
        // Clearing before refilling keeps the adapter's list holding only the folder now shown.
        fileList.clear();
        for (File file : files) {
            FileItem item = new FileItem();
            item.name = file.getName();
            item.path = file.getPath();
            fileList.add(item);
        }
    }
}
