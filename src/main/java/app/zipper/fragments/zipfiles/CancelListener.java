package app.zipper.fragments.zipfiles;

import android.view.View;

import app.dialog.OptionsDialog;

import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class CancelListener implements View.OnClickListener {

    public CancelListener(ZipFileFragment fragment, OptionsDialog dialog) {
    }

    @Override
    public void onClick(View view) {
    }
}
