package com.aljamatapps.files.zipper.compressor.albumDirectory;

import androidx.appcompat.app.AppCompatActivity;

import app.zipper.adapters.FileListAdapter;

public class AlbumActivity extends AppCompatActivity implements FileListAdapter.FileSelectListener {
}
