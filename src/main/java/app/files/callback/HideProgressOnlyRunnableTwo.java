/*
 * Calls progressView.a() on the activity of a HideProgressOnlyTaskTwo; apart from the holder type
 * it matches HideProgressOnlyRunnable, touching neither list nor adapter.
 */
package app.files.callback;

import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

public class HideProgressOnlyRunnableTwo implements Runnable{

    public final DisplayAllFilesActivity.HideProgressOnlyTaskTwo holder;

    public HideProgressOnlyRunnableTwo(DisplayAllFilesActivity.HideProgressOnlyTaskTwo holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.progressView.a();
    }
}
