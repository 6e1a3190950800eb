package com.aljamatapps.files.zipper.compressor.extractedFilesModule;

import androidx.appcompat.app.AppCompatActivity;

import app.files.adapter.FileItem;
import app.files.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;

public class AllFiles extends AppCompatActivity implements FileListAdapter.ItemListener {

    public ArrayList<FileItem> fileList = new ArrayList<>();
    public static int clickCount;
    public String currentPath;
    public FileListAdapter adapter;

    public void openDirectory(File directory) {
    }
}
