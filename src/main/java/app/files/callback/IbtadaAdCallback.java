package app.files.callback;

import android.content.Intent;
import android.util.Log;

import c.e.b.a.a.l;

import com.aljamatapps.files.zipper.compressor.activity.IbtadaActivity;
import com.aljamatapps.files.zipper.compressor.activity.OpeningActivity;

public class IbtadaAdCallback extends l {

    public final IbtadaActivity.InterstitialLoadCallback holder;

    public IbtadaAdCallback(IbtadaActivity.InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    /**
     * A failed show only clears the static ad. OpeningActivity is not started on this path.
     */
    @Override
    public void b(c.e.b.a.a.a_2 adError) {
        IbtadaActivity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }

    /**
     * After the ad closes, progress is hidden and OpeningActivity is started. This screen is not
     * finished here.
     */
    @Override
    public void a() {
        holder.activity.hideProgress();

        Intent i = new Intent(holder.activity.getApplicationContext(), OpeningActivity.class);

        holder.activity.startActivity(i);
    }
}
