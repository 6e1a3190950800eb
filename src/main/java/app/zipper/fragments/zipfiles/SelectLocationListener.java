/*
 * Click handler that closes the extract dialog, then starts the folder picker for the fragment's
 * selected archive.
 */
package app.zipper.fragments.zipfiles;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

/**
 * Opens DisplayAllFilesActivity in extract mode, to pick the folder the selected archive goes to.
 */
public class SelectLocationListener extends CancelListener {

    public SelectLocationListener(ZipFileFragment fragment, OptionsDialog dialog) {
        super(fragment, dialog);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // category becomes the picker's title, and an empty loc lists the storage root. A non-null
        // extractPath switches the picker's button to Extract mode.
        fragment.startActivity(new Intent(fragment.getActivity(), DisplayAllFilesActivity.class)
                .putExtra("category", "Select Location")
                .putExtra("loc", "")
                .putExtra("extractPath", fragment.selectedFilePath));
    }
}
