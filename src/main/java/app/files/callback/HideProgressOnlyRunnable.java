/*
 * Calls progressView.a() on the activity held by a DisplayAllFilesActivity.HideProgressOnlyTask
 * and does nothing else, leaving list and adapter as they are.
 */
package app.files.callback;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class HideProgressOnlyRunnable implements Runnable{

    public final DisplayAllFilesActivity.HideProgressOnlyTask holder;

    public HideProgressOnlyRunnable(DisplayAllFilesActivity.HideProgressOnlyTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.progressView.a();
    }
}
