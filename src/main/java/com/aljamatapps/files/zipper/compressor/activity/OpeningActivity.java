package com.aljamatapps.files.zipper.compressor.activity;

import androidx.appcompat.app.AppCompatActivity;

public class OpeningActivity extends AppCompatActivity {
}
