/*
 * Click handler for the fragment's extract dialog: it dismisses the dialog and restores the
 * fragment's content view to full opacity. Subclasses call it first, then do their own action.
 */
package app.zipper.fragments.zipfiles;

import android.view.View;

import app.dialog.OptionsDialog;

import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

/**
 * Closes the extract dialog and undims the archive list. The other two choices do this first.
 */
public class CancelListener implements View.OnClickListener {

    public ZipFileFragment fragment;
    public OptionsDialog dialog;

    public CancelListener(ZipFileFragment fragment, OptionsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.contentView.setAlpha(1f);
    }
}
