/*
 * Builds the main menu as rows that pair titles with icon resources, and sends row taps to
 * screens, sometimes behind a full-screen ad. A tap stores its row index in option, then
 * openMenuItem either shows the static interstitialAd or, when none is loaded, opens the screen at
 * once. When an ad is shown, InterstitialAdCallback opens the screen after the ad closes. The ad
 * sits in a static field shared by every adapter instance and is requested on each bind and after
 * each dismissal.
 */
package app.zipper.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.aljamatapps.files.zipper.compressor.activity.MainActivity;
import com.aljamatapps.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource ids, read by index alongside titles; there must be at least as many
     * entries as titles.
     */
    public ArrayList<Integer> icons;
    public ArrayList<String> titles;
    public Context context;
    /**
     * Row index of the last tap. It is read again after an ad closes, so it must keep its value
     * until then.
     */
    public int option;
    /**
     * Null until a load succeeds, and set back to null when a load or a show fails. While it is
     * non-null, taps show the ad instead of navigating.
     */
    public static InterstitialAd interstitialAd;

    public MainMenuAdapter(Context context, ArrayList<String> title_list, ArrayList<Integer> image_list) {
        this.context = context;
        this.titles = title_list;
        this.icons = image_list;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.heading_title);
            iconView = itemView.findViewById(R.id.heading_thumb);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.rowlayout, viewGroup, false);
        RecyclerView.ViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    public static void openMenuItem(MainMenuAdapter adapter) {
        // With an ad loaded, navigation is left to the ad's callback, which reads option after the
        // ad is dismissed.
        if (adapter.interstitialAd != null) {
            adapter.interstitialAd.show(null);
        } else {
            Intent i = null;
            // Index mapping: 0 is the main screen, 1 the archive screen filtered to .7z, 2 the
            // same screen for .rar, 3 the album, 4 compressed files, and 5 the file browser at
            // Internal Storage with an empty loc.
            switch (adapter.option) {
                case 0:
                    i = new Intent(adapter.context, MainActivity.class);
                    break;
                case 1:
                    i = new Intent(adapter.context, rar7z_Activity.class);
                    i.putExtra("EXT", ".7z");
                    i.putExtra("Title", "7z Files");
                    break;
                case 2:
                    i = new Intent(adapter.context, rar7z_Activity.class);
                    i.putExtra("EXT", ".rar");
                    i.putExtra("Title", "WinRar Files");
                    break;
                case 3:
                    i = new Intent(adapter.context, AlbumActivity.class);
                    break;

                case 4:
                    i = new Intent(adapter.context, Compressed_File_Acitivity.class);
                    break;
                case 5:
                    i = new Intent(adapter.context, DisplayAllFilesActivity.class);
                    i.putExtra("category", "Internal Storage");
                    i.putExtra("loc", "");

                    break;
                default:
                    // Indexes outside 0 to 5 open nothing.
                    return;
            }
            adapter.context.startActivity(i);

        }

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        MenuViewHolder myHolder = (MenuViewHolder) holder;
        myHolder.titleView.setText(titles.get(position));
        myHolder.iconView.setImageResource(icons.get(position));
        // Each bind sends another ad request, one per row bound, and whichever load finishes last
        // sets interstitialAd.
        loadInterstitialAd();

        // A new listener on every bind carries this row's index, because the holder may have been
        // recycled from another row.
        myHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // The row count follows titles alone.
        return titles.size();
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The callback runs later, so interstitialAd
        // keeps its old value until the load ends.
        InterstitialAd.load(context, context.getString(R.string.Interstitial_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // Attaching the callback here is what lets a dismissal request the next ad and
                // open the tapped screen.
                interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(MainMenuAdapter.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
            }
        });

    }

}
