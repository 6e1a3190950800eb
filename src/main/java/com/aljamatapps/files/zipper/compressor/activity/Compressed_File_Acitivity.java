package com.aljamatapps.files.zipper.compressor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.zipper.adapters.CompressedFileAdapter;
import app.zipper.compressed.CompressedItem;

import java.util.ArrayList;

import loading.LoadingView;

public class Compressed_File_Acitivity extends AppCompatActivity implements CompressedFileAdapter.CompressedSelectListener {

    public ArrayList<CompressedItem> itemList = new ArrayList<>();
    public ArrayList<CompressedItem> images = itemList;
    public LoadingView loader;
    public View emptyContainer;
    public TextView emptyText;
    public View bottomView;

    public class CompressedListTask {
        public final Compressed_File_Acitivity activity = Compressed_File_Acitivity.this;
    }
}
