/*
 * Builds the main menu list from the menu_titles string array and a matching list of icons. Both
 * are handed to MainMenuAdapter in a vertical RecyclerView.
 */
package com.aljamatapps.files.zipper.compressor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.R;

import app.zipper.adapters.MainMenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main menu: six rows, one per MainMenuAdapter option.
 */
public class OpeningActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menu_titles)));
        // Index-aligned with titles: row 0 gets the zip icon, rows 1 and 2 the rar icon, and rows
        // 3 to 5 the folder icon. Any change to menu_titles needs the same change here.
        ArrayList<Integer> icons = new ArrayList<>(Arrays.asList(R.drawable.zipimageicon, R.drawable.rarimageicon,
                R.drawable.rarimageicon, R.drawable.foldericon, R.drawable.foldericon, R.drawable.foldericon));
        RecyclerView list = findViewById(R.id.menu_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MainMenuAdapter(this, titles, icons));
    }
}
