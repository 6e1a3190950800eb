package app.zipper.fragments.zipfiles;

import android.view.View;

import app.dialog.OptionsDialog;

import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

public class ExtractHereListener implements View.OnClickListener {

    public ExtractHereListener(ZipFileFragment fragment, int position, OptionsDialog dialog) {
    }

    @Override
    public void onClick(View view) {
    }
}
