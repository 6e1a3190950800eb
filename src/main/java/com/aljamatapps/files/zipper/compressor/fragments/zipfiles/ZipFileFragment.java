package com.aljamatapps.files.zipper.compressor.fragments.zipfiles;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.files.adapter.FileItem;
import app.zipper.adapters.ZipFileAdapter;

import java.io.File;
import java.util.ArrayList;

public class ZipFileFragment extends Fragment implements ZipFileAdapter.ZipSelectListener {

    public ArrayList<FileItem> zipFiles = new ArrayList<>();
    public View contentView;
    public File selectedFile;
    public String selectedFilePath;
    public String selectedFileParent;
}
