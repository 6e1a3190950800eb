package com.aljamatapps.files.zipper.compressor.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.FileItem;
import app.zipper.adapters.FileListAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import loading.LoadingView;

public class DisplayAllFilesActivity extends AppCompatActivity implements FileListAdapter.FileSelectListener {

    public static InterstitialAd interstitialAd;

    public ArrayList<FileItem> fileItems = new ArrayList<>();
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public String zipPath;
    public RecyclerView recyclerView;
    public LoadingView progressView;
    public LoadingView loader;
    public FileListAdapter fileAdapter;
    public c.f.a.a.c_2 zipDialog;

    public void refreshList() {
    }

    public void resetUi() {
        selectedFiles.clear();
    }

    public void zipFiles(ArrayList<File> files, String zipPath) throws IOException {
    }

    /** Holds this activity for the callbacks that run a step of it. */
    public class Task {
        public final DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;
    }

    public class ResetListTask extends Task {}
    public class ResetListTaskTwo extends Task {}
    public class ResetListTaskThree extends Task {}
    public class ResetListTaskFour extends Task {}
    public class ResetListTaskFive extends Task {}
    public class HideProgressTask extends Task {}
    public class HideProgressOnlyTask extends Task {}
    public class HideProgressOnlyTaskTwo extends Task {}
    public class SetAdapterTask extends Task {}
    public class ZipTask extends Task {}
    public class UnzipTask extends Task {}

    public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;
    }
}
