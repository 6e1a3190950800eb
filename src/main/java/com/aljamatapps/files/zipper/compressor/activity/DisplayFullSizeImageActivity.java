/*
 * Fills the whole window with a ViewPager, whose PhotoPagerAdapter gets the parcelable list from
 * the "image" extra, then jumps to the page given by "pos".
 */
package com.aljamatapps.files.zipper.compressor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.zipper.adapters.PhotoPagerAdapter;

/**
 * Full-size pages of the "image" list, opened at "pos".
 */
public class DisplayFullSizeImageActivity extends AppCompatActivity {

    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PhotoPagerAdapter(this, getIntent().getParcelableArrayListExtra("image")));
        // Set after the adapter so the page exists; without "pos" it opens on the first page.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
