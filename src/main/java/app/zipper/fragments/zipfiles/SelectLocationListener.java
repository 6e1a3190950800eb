package app.zipper.fragments.zipfiles;

import android.view.View;

import app.dialog.OptionsDialog;

import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class SelectLocationListener implements View.OnClickListener {

    public SelectLocationListener(ZipFileFragment fragment, OptionsDialog dialog) {
    }

    @Override
    public void onClick(View view) {
    }
}
