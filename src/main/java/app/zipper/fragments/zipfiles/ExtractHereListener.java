/*
 * Click handler for one row's extract-here choice. It closes the dialog through the superclass,
 * derives a sibling folder from the archive name, extracts into it and opens AllFiles on that
 * folder.
 */
package app.zipper.fragments.zipfiles;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;

import com.aljamatapps.files.zipper.compressor.extractedFilesModule.AllFiles;
import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.Extractor;

import java.io.File;
import java.io.IOException;

/**
 * Extracts the archive into a folder beside it, named after it without its extension, and shows
 * that folder in AllFiles.
 */
public class ExtractHereListener extends CancelListener {

    /**
     * Index into fragment.zipFiles of the archive to extract.
     */
    public int position;

    public ExtractHereListener(ZipFileFragment fragment, int position, OptionsDialog dialog) {
        super(fragment, dialog);
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        File archive = new File(fragment.zipFiles.get(position).path);
        String name = archive.getName();
        // Strips the last extension: "/sdcard/photos.zip" gives the folder "/sdcard/photos". The
        // name must contain a dot; with none, lastIndexOf returns -1 and substring throws.
        File folder = new File(archive.getParentFile(), name.substring(0, name.lastIndexOf('.')));
        try {
            // Runs inside the click handler itself, and AllFiles opens only after it returns. On
            // IOException only the stack trace is printed.
            Extractor.extract(archive, folder);
            fragment.startActivity(new Intent(fragment.getActivity(), AllFiles.class)
                    .putExtra("path", folder.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
