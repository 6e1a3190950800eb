/*
 * Hosts a ZipFileFragment in the window's content area, titled by the "Title" extra when one is
 * given.
 */
package com.aljamatapps.files.zipper.compressor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

/**
 * Lists the archives named by the "EXT" extra (.zip without it) in a ZipFileFragment, under the
 * "Title" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this extra the activity keeps its default title.
        if (getIntent().hasExtra("Title")) {
            setTitle(getIntent().getStringExtra("Title"));
        }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Added into android.R.id.content, so no layout file is needed.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ZipFileFragment()).commit();
        }
    }
}
