/*
 * Walks external storage depth first for files whose names end in the host activity's "EXT" extra,
 * or ".zip" when there is none, and lists them with a zip or rar icon. The search runs in
 * onCreateView before the adapter is built over zipFiles, and this fragment listens for the
 * adapter's selections. The list view is kept in contentView. The tests read its alpha, which is
 * 0.1 while the extract dialog is open and 1 after it closes.
 */
package com.aljamatapps.files.zipper.compressor.fragments.zipfiles;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.R;

import app.files.adapter.FileItem;
import app.zipper.adapters.ZipFileAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The archives under external storage whose names end with the host's "EXT" extra (".zip"
 * without it). A tap opens the extract dialog of ZipFileAdapter.
 */
public class ZipFileFragment extends Fragment implements ZipFileAdapter.ZipSelectListener {

    public ArrayList<FileItem> zipFiles = new ArrayList<>();
    public View contentView;
    public File selectedFile;
    public String selectedFilePath;
    public String selectedFileParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String ext = getActivity().getIntent().getStringExtra("EXT");
        // The match is a case-sensitive suffix test, so with ".rar" a file named B.RAR is not
        // found.
        find(Environment.getExternalStorageDirectory(), ext == null ? ".zip" : ext);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ZipFileAdapter(zipFiles, getContext(), this));
        contentView = list;
        return list;
    }

    /** Adds the files under folder, in all its subfolders, whose names end with ext. */
    public void find(File folder, String ext) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder that cannot be read, and that ends this branch of the
        // walk.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                find(file, ext);
            } else if (file.getName().endsWith(ext)) {
                FileItem item = new FileItem();
                item.name = file.getName();
                item.path = file.getPath();
                // Only the exact ".zip" extension gets the zip icon; any other, ".7z" included,
                // gets the rar icon.
                item.thumbnail = getContext().getDrawable(ext.equals(".zip") ? R.drawable.zipimageicon : R.drawable.rarimageicon);
                zipFiles.add(item);
            }
        }
    }
}
