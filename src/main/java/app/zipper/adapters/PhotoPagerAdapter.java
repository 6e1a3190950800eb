/*
 * Feeds a ViewPager with one full-image page per compressed item, loading each item's file path
 * through Glide. Each page's root view also serves as its key object, so isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package app.zipper.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.aljamatapps.files.zipper.compressor.R;

import app.zipper.compressed.CompressedItem;

import java.io.File;
import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<CompressedItem> items;
    public LayoutInflater inflater;

    /**
     * The raw list is stored unchecked, so its elements must be CompressedItem or reading them
     * later throws ClassCastException.
     */
    public PhotoPagerAdapter(Context context, ArrayList itemList) {

        this.context = context;
        items = itemList;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.pager_item, null);

        imageView = viewLayout.findViewById(R.id.pager_photoeditorview);

        String path = items.get(position).path;
        // The path is wrapped as a file Uri; Glide loads it asynchronously into the page's image
        // view.
        Glide.with(context).load(Uri.fromFile(new File(path))).into(imageView);

        container.addView(viewLayout, 0);

        // The returned view is the key that isViewFromObject and destroyItem later receive for
        // this page.
        return viewLayout;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView((View) object);
    }

}
