/*
 * Shows compressed-file entries as rows with a name, a size and a Glide thumbnail loaded from each
 * entry's path. A row tap opens the full-size image viewer with the activity's images list and the
 * tapped position, so the listener passed in must be a Compressed_File_Acitivity. A long press on
 * the thumbnail goes to ItemLongClickListener, which can share the file, or delete it and remove
 * its entry from items.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.aljamatapps.files.zipper.compressor.activity.DisplayFullSizeImageActivity;

import app.zipper.compressed.CompressedItem;

import java.io.File;
import java.util.ArrayList;

public class CompressedFileAdapter extends RecyclerView.Adapter {

    public class CompressedFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView, sizeView;

        public ImageView thumbView;

        public CompressedSelectListener selectListener;

        public CompressedFileViewHolder(View view, CompressedSelectListener listener) {
            super(view);
            nameView = view.findViewById(R.id.rcv_txt_name);
            // A selected TextView is the one that scrolls when the layout gives it marquee
            // ellipsizing; this has no part in item selection.
            nameView.setSelected(true);
            thumbView = view.findViewById(R.id.rcv_ImageView);
            sizeView = view.findViewById(R.id.rcv_txt_size);
            selectListener = listener;

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // While a layout update is pending this is NO_POSITION (-1), and that value would be
            // passed on as pos unchanged.
            int position = getAdapterPosition();
            // The cast throws ClassCastException for any other listener type, because the listener
            // interface itself declares nothing.
            Compressed_File_Acitivity activity = (Compressed_File_Acitivity) selectListener;
            Intent intent = new Intent(activity, DisplayFullSizeImageActivity.class);
            // The viewer gets the activity's images list, not this adapter's items. The tapped
            // position only matches when both lists hold the same entries in the same order.
            intent.putParcelableArrayListExtra("image", activity.images);
            intent.putExtra("pos", position);
            activity.startActivity(intent);
        }


    }

    public interface CompressedSelectListener {
    }

    public ArrayList<CompressedItem> items;
    public Context context;
    public CompressedSelectListener listener;
    public String mediaType;


    public CompressedFileAdapter(ArrayList<CompressedItem> itemList, Context ctx, CompressedSelectListener listener) {
        items = itemList;
        context = ctx;
        this.listener = listener;
        // The stable ids are just positions (see getItemId), so after a removal every later row
        // reports a different id.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.itemview_rcv, viewGroup, false);
        CompressedFileAdapter.CompressedFileViewHolder viewHolder = new CompressedFileAdapter.CompressedFileViewHolder(view, listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        CompressedFileViewHolder holder = (CompressedFileViewHolder) viewHolder;
        holder.nameView.setText(items.get(i).name);
        // The stored size is shown as is, with a kb suffix; nothing is converted here.
        holder.sizeView.setText(items.get(i).size + " kb");


        // thumbnail(0.1f) first shows a tenth-size version while the full image decodes, and the
        // cross-fade blends in the full one.
        Glide.with(context)
                .load(new File(items.get(i).path))
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.1f)
                .into(holder.thumbView);
        // The listener keeps the bind-time index i. That index only holds until the list changes,
        // which is why a deletion refreshes the whole list.
        holder.thumbView.setOnLongClickListener(new ItemLongClickListener(this, i));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id ties the id to the row slot rather than to the file.
        return position;
    }
}
