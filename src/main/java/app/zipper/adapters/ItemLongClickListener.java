/*
 * Gives a compressed-file thumbnail a long-press dialog to share or delete the file at the
 * captured list position. Sharing sends the file as a FileProvider content Uri through a chooser.
 * Deleting removes the file, then its entry from the adapter's items, and then refreshes the whole
 * list.
 */
package app.zipper.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.aljamatapps.files.zipper.compressor.R;

import java.io.File;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final CompressedFileAdapter adapter;
    public final int position;

    public ItemLongClickListener(CompressedFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The File is built once when the long press happens, so both buttons act on that path
        // even if items changes while the dialog is open.
        final File imageFile = new File(adapter.items.get(position).path);

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Action")
                .setMessage("Share or Delete")
                .setCancelable(true)
                .setPositiveButton(R.string.share,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                shareImage(imageFile);
                            }
                        })
                .setNegativeButton(R.string.Delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The list entry stays while the file does. The full refresh
                                // rebinds rows, which replaces the listeners and their captured
                                // positions.
                                if (imageFile.delete() || !imageFile.exists()) {
                                    adapter.items.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                .create().show();

        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void shareImage(File fileName) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        // Does nothing if the file is gone. The stream extra is a content Uri from the app's
        // FileProvider, readable by the receiving app.
        if (fileName.exists()) {
            // The MIME type is always set to JPEG, whatever format the file really has.
            sendIntent.setType("image/jpeg");
            // getUriForFile throws IllegalArgumentException if no provider with this authority is
            // configured to cover the file's directory.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(adapter.context, "com.aljamatapps.files.zipper.compressor.provider", fileName));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Image...");
            // The chooser asks the user for a target every time instead of using a remembered
            // default app.
            adapter.context.startActivity(Intent.createChooser(sendIntent, "Share Image"));
        }
    }
}
