/*
 * Builds an ACTION_VIEW intent for a file, with a content URI from FileProvider and a MIME type
 * guessed from its extension. It grants the receiver read access and lets the user pick the
 * viewer.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Opens a file in an app chosen by the user among those that view its type.
 */
public class FileOpener {

    public static void open(Context context, File file) throws IOException {
        String name = file.getName();
        // Takes the text after the last dot, lowercased: "Report.PDF" gives "pdf". A name with no
        // dot gives the whole name, and an unknown extension yields a null type.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared by the app, or getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.aljamatapps.files.zipper.compressor.provider", file),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Open with"));
    }
}
