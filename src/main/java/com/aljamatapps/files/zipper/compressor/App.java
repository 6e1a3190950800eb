/*
 * Starts the app-open ad manager once, when the application is created.
 */
package com.aljamatapps.files.zipper.compressor;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
