/*
 * Shows one folder as selectable rows and acts on the selection from a single button. Each step
 * runs on a worker thread (ResetListTask, ZipTask or UnzipTask) and then posts a runnable to the
 * UI thread. That runnable receives the task and reaches this activity's state through the task's
 * activity field. fileItems is reloaded in place by refreshList and holds the row selections that
 * the zip and extract tasks read.
 */
package com.aljamatapps.files.zipper.compressor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.FileItem;
import app.files.callback.AdShowCallback;
import app.files.callback.ResetListRunnable;
import app.files.callback.UnzipSuccessRunnable;
import app.files.callback.ZipRunnable;
import app.zipper.adapters.FileListAdapter;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.Extractor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import loading.LoadingView;

/**
 * Lists the folder "loc" under external storage. Zips the selected rows into
 * <external storage>/<app_name>/, or, with the extra "extractPath", extracts that archive into the
 * first selected folder (else into the listed one).
 */
public class DisplayAllFilesActivity extends AppCompatActivity implements FileListAdapter.FileSelectListener {

    /**
     * Static, so the last loaded ad outlives this activity; InterstitialLoadCallback sets it.
     */
    public static InterstitialAd interstitialAd;

    public ArrayList<FileItem> fileItems = new ArrayList<>();
    /**
     * Rebuilt from the selected rows by each ZipTask.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Path of the output archive, set on each zip press before ZipTask starts.
     */
    public String zipPath;
    public RecyclerView recyclerView;
    public LoadingView progressView;
    public LoadingView loader;
    public FileListAdapter fileAdapter;
    public c.f.a.a.c_2 zipDialog;
    public File folder;
    public String extractPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_all_files);
        setTitle(getIntent().getStringExtra("category"));
        // The "loc" extra must be present; an empty one resolves to the storage root itself.
        folder = new File(Environment.getExternalStorageDirectory(), getIntent().getStringExtra("loc"));
        extractPath = getIntent().getStringExtra("extractPath");
        recyclerView = findViewById(R.id.files_list);
        // One indicator serves as both progressView and loader; the layout shows it at start.
        progressView = loader = findViewById(R.id.files_progress);
        Button button = findViewById(R.id.files_button);
        // A present "extractPath" puts the screen in extract mode; without it the button zips.
        if (extractPath != null) {
            button.setText("Extract");
        }
        button.setOnClickListener(v -> {
            if (extractPath == null) {
                File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                dir.mkdirs();
                // Named by the current time in milliseconds, so each press writes a new archive in
                // the app folder.
                zipPath = new File(dir, System.currentTimeMillis() + ".zip").getPath();
                new Thread(new ZipTask()).start();
            } else {
                // Shown here before the worker starts; the zip branch shows nothing.
                loader.setVisibility(View.VISIBLE);
                new Thread(new UnzipTask()).start();
            }
        });
        // Loads the list in the background, while the ad load below runs alongside it.
        new Thread(new ResetListTask()).start();
        InterstitialAd.load(this, getString(R.string.Interstitial_ID), new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    /** Reloads fileItems in place with the folder's files and folders, sorted by name. */
    public void refreshList() {
        // listFiles returns null for a missing or unreadable folder, and the sort then throws, so
        // the folder must exist and be readable.
        File[] files = folder.listFiles();
        // Files compare by their paths as strings, so "Zeta" sorts before "alpha"; within one
        // folder this is the same as ordering by name.
        Arrays.sort(files);
        fileItems.clear();
        for (File file : files) {
            FileItem item = new FileItem();
            item.name = file.getName();
            item.path = file.getPath();
            // Only folders get an icon; files keep a null thumbnail.
            item.thumbnail = file.isDirectory() ? getDrawable(R.drawable.foldericon) : null;
            fileItems.add(item);
        }
    }

    public void resetUi() {
        selectedFiles.clear();
    }

    /** Writes the files, and folders with all they hold, named relative to their parent. */
    public void zipFiles(ArrayList<File> files, String zipPath) throws IOException {
        // Closing the stream at the end writes the archive's central directory, and
        // try-with-resources closes it on an exception as well.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File file : files) {
                // cut drops the parent path and its separator. For "/sdcard/Docs/a.txt" the parent
                // is 12 characters long, so cut is 13 and the entry is "a.txt". A folder
                // "/sdcard/Docs/Pics" yields entries such as "Pics/x.jpg".
                add(out, file, file.getParent().length() + 1);
            }
        }
    }

    void add(ZipOutputStream out, File file, int cut) throws IOException {
        // A folder adds no entry of its own, so an empty folder leaves nothing in the archive. Its
        // files keep the outer file's cut.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                add(out, child, cut);
            }
            return;
        }
        // putNextEntry also closes the entry before it, so no closeEntry call is needed.
        out.putNextEntry(new ZipEntry(file.getPath().substring(cut)));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, which ends the loop.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
        }
    }

    /** Holds this activity for the callbacks that run a step of it. */
    public class Task {
        /**
         * Exposes the outer instance as a field, so the UI-thread runnables built from a task can
         * reach the activity.
         */
        public final DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;
    }

    /** Off the UI thread: reloads the list, then ResetListRunnable shows it. */
    public class ResetListTask extends Task implements Runnable {
        @Override
        public void run() {
            refreshList();
            runOnUiThread(new ResetListRunnable(this));
        }
    }

    /**
     * These hold only the activity field inherited from Task.
     */
    public class ResetListTaskTwo extends Task {}
    public class ResetListTaskThree extends Task {}
    public class ResetListTaskFour extends Task {}
    public class ResetListTaskFive extends Task {}
    public class HideProgressTask extends Task {}
    public class HideProgressOnlyTask extends Task {}
    public class HideProgressOnlyTaskTwo extends Task {}
    public class SetAdapterTask extends Task {}

    /** Off the UI thread: collects the selected rows' files, then ZipRunnable zips them. */
    public class ZipTask extends Task implements Runnable {
        @Override
        public void run() {
            // Cleared first so that rows deselected since the last press drop out.
            selectedFiles.clear();
            for (FileItem item : fileItems) {
                if (item.selected) {
                    selectedFiles.add(new File(item.path));
                }
            }
            runOnUiThread(new ZipRunnable(this));
        }
    }

    /** Off the UI thread: extracts extractPath into the first selected folder, else the listed one. */
    public class UnzipTask extends Task implements Runnable {
        @Override
        public void run() {
            // Falls back to the listed folder when no selected row is a folder. Selected files are
            // skipped, and the first selected folder in sorted order wins.
            File destination = folder;
            for (FileItem item : fileItems) {
                if (item.selected && new File(item.path).isDirectory()) {
                    destination = new File(item.path);
                    break;
                }
            }
            try {
                Extractor.extract(new File(extractPath), destination);
                // Posted only on success; on IOException just the stack trace is printed.
                runOnUiThread(new UnzipSuccessRunnable(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final DisplayAllFilesActivity activity = DisplayAllFilesActivity.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Only kept in the static field here; this callback registers AdShowCallback but does
            // not show the ad.
            interstitialAd = ad;
            ad.setFullScreenContentCallback(new AdShowCallback(this));
        }
    }
}
