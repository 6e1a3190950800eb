/*
 * Zips DisplayAllFilesActivity's selectedFiles to zipPath for a ZipTask and reports the outcome in
 * c_2 dialogs. On success, the OK listener stores its dialog in zipDialog, then shows the static
 * interstitial if one is held, or else runs the cleanup inline; an empty selection gets a Zip
 * Failed dialog without calling zipFiles.
 */
package app.files.callback;

import android.os.Environment;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

import java.io.IOException;

public class ZipRunnable implements Runnable{

    public final DisplayAllFilesActivity.ZipTask holder;

    public ZipRunnable(DisplayAllFilesActivity.ZipTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.selectedFiles.size() > 0) {
            try {
                // If zipFiles throws, progress is hidden, the list restored and a "Zip Failed"
                // dialog shows the error.
                holder.activity.zipFiles(holder.activity.selectedFiles, holder.activity.zipPath);

                // The message names the external storage root, a slash and the app_name string; it
                // isn't derived from zipPath.
                String message = "Please Check In Internal Storage \n\n" + Environment.getExternalStorageDirectory() + "/" + holder.activity.getString(R.string.app_name);
                c.f.a.b.a_2 listener = new c.f.a.b.a_2() {
                    @Override
                    public void a(c.f.a.a.c_2 dialog) {

                        // Stored before any ad shows, because code that reads zipDialog later,
                        // such as AdShowCallback on dismissal, closes this same dialog.
                        holder.activity.zipDialog = dialog;

                        // One read into ad keeps the null check and show on the same instance,
                        // even if a callback nulls the static field meanwhile.
                        com.google.android.gms.ads.interstitial.InterstitialAd ad = DisplayAllFilesActivity.interstitialAd;
                        if (ad != null) {
                            ad.show(holder.activity);
                        } else {
                            // With no ad held, this runs AdShowCallback's dismissal steps in the
                            // same order, minus resetUi.
                            holder.activity.zipDialog.a.dismiss();
                            holder.activity.progressView.a();
                            holder.activity.recyclerView.setAlpha(1f);
                            holder.activity.refreshList();
                            holder.activity.fileAdapter.notifyDataSetChanged();
                        }
                    }
                };
                c.f.a.a.c_2 dialog1 = new c.f.a.a.c_2(holder.activity, "Successfully Zipped", message, null, null, false, true);

                dialog1.h = listener;
                dialog1.a.dismiss();
                dialog1.d.setText("OK");
                dialog1.a();

            } catch (IOException e) {
                e.printStackTrace();
                // Unlike success, this path doesn't refresh the list or store its dialog in
                // zipDialog, and its OK only dismisses.
                holder.activity.progressView.a();
                holder.activity.recyclerView.setAlpha(1f);
                c.f.a.a.c_2 failedDialog = new c.f.a.a.c_2(holder.activity, "Zip Failed", e.getMessage(), null, null, false, true);
                failedDialog.h = new c.f.a.b.a_2() {
                    @Override
                    public void a(c.f.a.a.c_2 dialog) {
                        dialog.a.dismiss();
                    }
                };
                failedDialog.d.setText("OK");
                failedDialog.a();
            }

        } else {
            c.f.a.b.a_2 listener = new c.f.a.b.a_2() {
                @Override
                public void a(c.f.a.a.c_2 dialog) {
                    dialog.a.dismiss();
                }
            };
            c.f.a.a.c_2 dialog1 = new c.f.a.a.c_2(holder.activity, "Zip Failed", "Please Select File ", null, null, false, true);

            dialog1.h = listener;
            dialog1.a.dismiss();
            dialog1.d.setText("OK");
            dialog1.a();
        }

    }
}
