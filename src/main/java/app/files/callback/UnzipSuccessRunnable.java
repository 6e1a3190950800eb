/*
 * Puts DisplayAllFilesActivity into its post-unzip state for an UnzipTask: it calls loader.a(),
 * sets up and opens a c_2 dialog, then restores the list's opacity and hides progressView.
 */
package app.files.callback;

import android.view.View;
import android.widget.Toast;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class UnzipSuccessRunnable implements Runnable{

    public final DisplayAllFilesActivity.UnzipTask holder;

    public UnzipSuccessRunnable(DisplayAllFilesActivity.UnzipTask holder) {
        this.holder = holder;
    }

    /**
     * Shows the success dialog and a toast. The dialog's OK dismisses it and finishes the activity.
     */
    @Override
    public void run() {
        holder.activity.loader.a();

        c.f.a.b.a_2 listener = new c.f.a.b.a_2() {
            @Override
            public void a(c.f.a.a.c_2 dialog) {
                dialog.a.dismiss();
                holder.activity.finish();
            }
        };

        c.f.a.a.c_2 dialog1 = new c.f.a.a.c_2(holder.activity, "Successfully UnZipped", null ,null, null, true, true);

        // h takes the listener before dialog1.a() runs, so the OK callback is in place whenever it
        // fires.
        dialog1.h = listener;
        dialog1.a.dismiss();
        dialog1.d.setText("OK");
        dialog1.a();

        // Restores full opacity and hides progress.
        holder.activity.recyclerView.setAlpha(1f);

        holder.activity.progressView.setVisibility(View.GONE);

        Toast.makeText(holder.activity, "Successfull Unziped", Toast.LENGTH_LONG).show();
    }
}
