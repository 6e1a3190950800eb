/*
 * Binds FileItem rows into a RecyclerView, showing each name, a size label for regular files and
 * an icon picked from the file name, with Glide loading video and image previews. Each holder
 * sends taps on its details area to the ItemListener, cast to AllFiles: a directory opens in place
 * and the list is redrawn, while a file goes to FileOpener. Rows are drawn from this adapter's
 * files but taps resolve through AllFiles.fileList, so both lists must hold the same entries in
 * the same order.
 */
package app.files.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileOpener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.extractedFilesModule.AllFiles;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; the holder's click handler casts whatever listener it gets to AllFiles,
     * so only an AllFiles instance works here.
     */
    public interface ItemListener {

    }

    public Context context;

    public ArrayList<FileItem> files;
    public ItemListener itemListener;

    public static class FileViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public LinearLayout detailsLayout;

        public TextView nameView;
        public TextView pathView;
        public TextView sizeView;
        public CheckBox checkBox;
        public ImageView iconView;
        public ImageView playIcon;
        public ItemListener itemListener;

        public FileViewHolder(View itemView, ItemListener itemListener) {
            super(itemView);

            nameView = itemView.findViewById(R.id.internal_folder_name);
            nameView.setSelected(true);
            iconView = itemView.findViewById(R.id.img);
            detailsLayout = itemView.findViewById(R.id.itemsDetails);

            pathView = itemView.findViewById(R.id.internal_folder_path);

            sizeView = itemView.findViewById(R.id.fileSize);

            playIcon = itemView.findViewById(R.id.image_Play_Video_icon);

            this.itemListener = itemListener;

            checkBox = itemView.findViewById(R.id.rcv_check);
            // Nothing in this adapter shows the checkbox again, and only detailsLayout gets a
            // click listener, so taps elsewhere on the row do nothing here.
            checkBox.setVisibility(View.GONE);
            detailsLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or the data
            // changed without a new layout, hence the check below.
            int position = getAdapterPosition();
            // The listener is the AllFiles screen.
            AllFiles allFiles = (AllFiles) itemListener;
            // The bounds check is against AllFiles.fileList, the list the tap resolves through; a
            // stale position past its end is dropped.
            if (position != RecyclerView.NO_POSITION && allFiles.fileList.size() > position) {
                FileItem item = allFiles.fileList.get(position);
                AllFiles.clickCount++;
                File file = new File(item.path);
                if (allFiles.fileList.size() >= position) {
                    // currentPath is set for files and directories alike. Directories open in
                    // place and refresh the list; files go to FileOpener.open, and an IOException there
                    // is only logged.
                    allFiles.currentPath = file.getAbsolutePath();
                    if (file.isDirectory()) {
                        allFiles.openDirectory(file);
                        allFiles.adapter.notifyDataSetChanged();
                    } else {
                        try {
                            FileOpener.open(allFiles, file);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public FileListAdapter(ArrayList<FileItem> files, Context context, ItemListener itemListener) {
        this.files = files;
        this.context = context;
        this.itemListener = itemListener;
        // Items have stable ids.
        setHasStableIds(true);
    }

    /**
     * Ids follow positions, not files: after the list changes, the same id can name a different
     * file.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.rcv_list_item_layout, parent, false);
        return new FileViewHolder(v, itemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;

        // A position beyond files binds nothing, so the row keeps whatever its recycled views last
        // held.
        if (this.files.size() > position) {
            holder.nameView.setText(files.get(position).name);
            File fileObject = new File(files.get(position).path);

            if (fileObject.isDirectory()) {
                holder.pathView.setVisibility(View.GONE);
                holder.sizeView.setVisibility(View.GONE);
            } else {
                holder.pathView.setVisibility(View.GONE);
                holder.sizeView.setVisibility(View.VISIBLE);

                // Using float keeps fractions in the divisions below; File.length returns 0 for a
                // missing file, shown as 0.00 Kb.
                float length = fileObject.length();
                String unit = "";
                DecimalFormat df = new DecimalFormat("0.00");
                String sizeAndUnit = "";

                // Units step by 1024: 512000 bytes is below 1048576 and shows 500.00 Kb, 5242880
                // bytes shows 5.00 Mb, and 300 bytes still shows in Kb as 0.29 Kb.
                if (length < 1024 * 1024) {
                    unit = " Kb";
                    sizeAndUnit = df.format(length / 1024) + unit;
                } else if (length < 1024 * 1024 * 1024) {
                    unit = " Mb";
                    sizeAndUnit = df.format(length / (1024 * 1024)) + unit;
                } else if (length < 1024L * 1024 * 1024 * 1024) {
                    unit = " Gb";
                    sizeAndUnit = df.format(length / (1024 * 1024 * 1024)) + unit;
                }

                holder.sizeView.setText(sizeAndUnit);
            }


            holder.playIcon.setVisibility(View.GONE);
            // Case matters here: .mp4, .MP4, .mkv and .MKV match, but .Mp4 does not.
            if (fileObject.getName().endsWith(".mp4") || fileObject.getName().endsWith(".MP4") || fileObject.getName().endsWith(".MKV") || fileObject.getName().endsWith(".mkv")) {

                holder.playIcon.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> thumbNailRequest = Glide.with(context).load(fileObject);
                thumbNailRequest.transition(DrawableTransitionOptions.withCrossFade());
                thumbNailRequest.thumbnail(0.1f);

                thumbNailRequest.into(holder.iconView);

            } else if (fileObject.getName().endsWith("rar") || fileObject.getName().endsWith("7z")) {
                holder.iconView.setImageDrawable(context.getDrawable(R.drawable.rarimageicon));
            } else if (fileObject.getName().endsWith("zip")) {
                holder.iconView.setImageDrawable(context.getDrawable(R.drawable.zipimageicon));
            } else if (fileObject.isDirectory()) {
                holder.iconView.setImageDrawable(context.getDrawable(R.drawable.foldericon));
            } else if (fileObject.getName().endsWith("jpg") || fileObject.getName().endsWith("png") || fileObject.getName().endsWith("jpeg") || fileObject.getName().endsWith("JPG") || fileObject.getName().endsWith("PNG") || fileObject.getName().endsWith("JPEG")) {

                // Image names match jpg, png or jpeg endings in all-lower or all-upper case; Glide
                // loads them through a file Uri, center-cropped.
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(Uri.fromFile(fileObject)).centerCrop();

                thumbnailRequest.into(holder.iconView);
            } else {
                // Names matching no earlier test use the item's own thumbnail, which is null
                // unless the caller set one.
                holder.iconView.setImageDrawable(files.get(position).thumbnail);
            }
        }

    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
