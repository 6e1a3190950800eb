/*
 * Lists files as rows with a name, a thumbnail and a selection highlight. Thumbnails are loaded by
 * Glide when mediaType is "image"; for any other type they come from each item's stored drawable.
 * A row tap flips the item's selected flag through ItemCheckListener, which repaints that row.
 */
package app.zipper.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.activity.DisplayAllFilesActivity;

import app.files.adapter.FileItem;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter {

    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public ImageView thumbView;

        public FileSelectListener selectListener;
        public CheckBox checkBox;

        public FileViewHolder(View view, FileSelectListener listener) {
            super(view);
            nameView = view.findViewById(R.id.internal_foldername);
            nameView.setSelected(true);
            thumbView = view.findViewById(R.id.img);
            selectListener = listener;
            checkBox = view.findViewById(R.id.rcv_check);
            // The checkbox ignores taps so that a tap lands on the row's listener; it is only ever
            // a hidden mirror of selected.
            checkBox.setClickable(false);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The listener must be a DisplayAllFilesActivity, and the toast text comes from that
            // activity's fileItems, not from items.
            DisplayAllFilesActivity activity = (DisplayAllFilesActivity) selectListener;
            Toast.makeText(activity, activity.fileItems.get(position).name, Toast.LENGTH_SHORT).show();
        }
    }

    public ArrayList<FileItem> items;
    public Context context;
    public FileSelectListener listener;
    public String mediaType;

    public interface FileSelectListener {
    }

    /**
     * type must be non-null, because onBindViewHolder calls equals on it for every row.
     */
    public FileListAdapter(ArrayList<FileItem> itemList, Context ctx, FileSelectListener listener, String type) {
        items = itemList;
        context = ctx;
        this.listener = listener;
        setHasStableIds(true);
        this.mediaType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.rcv_files_item_list, viewGroup, false);
        FileViewHolder viewHolder = new FileViewHolder(view, listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        holder.nameView.setText(items.get(i).name);

        // Only the exact string "image" loads from disk; every other type shows the item's
        // prebuilt thumbnail drawable.
        if (mediaType.equals("image")) {

            Glide.with(context)
                    .load(new File(items.get(i).path))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.1f)
                    .into(holder.thumbView);
        } else {
            holder.thumbView.setImageDrawable(items.get(i).thumbnail);
        }
        // The background is the visible sign of selection: light gray when selected, white
        // otherwise. It is set on every bind because holders are recycled across items.
        holder.itemView.setBackgroundColor(items
                .get(i).selected ? Color.LTGRAY  : Color.WHITE);
        holder.checkBox.setVisibility(View.GONE);
        // The checkbox is kept in step with selected even while hidden, so its state always
        // matches the item.
        holder.checkBox.setChecked(items.get(i).selected);
        // itemView is the view given to the holder constructor, so this replaces the holder as its
        // click listener; from then on a tap toggles selection.
        holder.itemView.setOnClickListener(new ItemCheckListener(this, i, holder));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow row slots rather than files.
        return position;
    }
}
