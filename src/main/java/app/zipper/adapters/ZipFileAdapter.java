/*
 * Lists archive files with a name and a stored thumbnail, and on a tap starts the extraction
 * choice for that archive. The tap dims the hosting fragment's content and records the chosen
 * file, its path and its parent folder on the fragment. It then shows a three-button dialog whose
 * listeners extract next to the archive, pick a target location or cancel. The selected-file
 * fields are set before the dialog appears, so they are in place before any button can be pressed.
 */
package app.zipper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aljamatapps.files.zipper.compressor.R;
import com.aljamatapps.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

import app.dialog.OptionsDialog;
import app.zipper.fragments.zipfiles.CancelListener;
import app.zipper.fragments.zipfiles.ExtractHereListener;
import app.zipper.fragments.zipfiles.SelectLocationListener;
import app.files.adapter.FileItem;

import java.io.File;
import java.util.ArrayList;

public class ZipFileAdapter extends RecyclerView.Adapter {

    public class ZipFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public ImageView thumbView;

        public ZipSelectListener selectListener;

        public ZipFileViewHolder(View view, ZipSelectListener listener) {
            super(view);
            nameView = view.findViewById(R.id.internal_foldername);
            nameView.setSelected(true);
            thumbView = view.findViewById(R.id.img);
            selectListener = listener;

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // During a pending layout update this is NO_POSITION (-1), and the zipFiles lookup
            // below would then throw IndexOutOfBoundsException.
            int position = getAdapterPosition();
            // The listener must be the ZipFileFragment. The archive is read from that fragment's
            // zipFiles, not from items, so the two lists must match by index.
            ZipFileFragment fragment = (ZipFileFragment) selectListener;
            // Dims the list behind the dialog to a tenth of its opacity.
            fragment.contentView.setAlpha(0.1f);
            fragment.selectedFile = new File(fragment.zipFiles.get(position).path);
            fragment.selectedFilePath = fragment.zipFiles.get(position).path;
            // getParent gives the folder that holds the archive, for example /sdcard/Download for
            // /sdcard/Download/a.zip. It returns null for a bare name with no folder.
            fragment.selectedFileParent = fragment.selectedFile.getParent();

            // Ask whether to extract next to the archive or at a chosen location
            OptionsDialog dialog = new OptionsDialog(fragment.getActivity());
            dialog.titleView.setVisibility(View.VISIBLE);
            dialog.titleView.setText("Please Select");
            dialog.setTitleColor(fragment.getResources().getColor(R.color.grayas));
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.firstButton.setText("Extract At File location");
            dialog.secondButton.setVisibility(View.VISIBLE);
            dialog.secondButton.setText("Select Location to Extract");
            dialog.thirdButton.setVisibility(View.VISIBLE);
            dialog.thirdButton.setText("Cancel");
            dialog.setBackgroundColor(fragment.getResources().getColor(R.color.white));
            dialog.setFirstButtonColor(fragment.getResources().getColor(R.color.grayd));
            dialog.setSecondButtonColor(fragment.getResources().getColor(R.color.grayd));
            int color = fragment.getResources().getColor(R.color.grayd);
            dialog.thirdButton.setVisibility(View.VISIBLE);
            // The third button is colored by tinting its background drawable, while the first two
            // use the dialog's setter methods.
            dialog.tintBackground(dialog.thirdButton.getBackground(), color);
            // Only the extract-here listener receives the position; the location and cancel
            // listeners get just the fragment and the dialog.
            ExtractHereListener extractHereListener = new ExtractHereListener(fragment, position, dialog);
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.firstButton.setOnClickListener(extractHereListener);
            SelectLocationListener selectLocationListener = new SelectLocationListener(fragment, dialog);
            dialog.secondButton.setVisibility(View.VISIBLE);
            dialog.secondButton.setOnClickListener(selectLocationListener);
            CancelListener cancelListener = new CancelListener(fragment, dialog);
            dialog.thirdButton.setVisibility(View.VISIBLE);
            dialog.thirdButton.setOnClickListener(cancelListener);
            // Nothing is extracted until one of the three buttons is pressed.
            dialog.show();
        }
    }

    public ArrayList<FileItem> items;
    public Context context;
    public ZipSelectListener listener;
    public String mediaType;

    public interface ZipSelectListener {
    }

    public ZipFileAdapter(ArrayList<FileItem> itemList, Context ctx, ZipSelectListener listener) {
        items = itemList;
        context = ctx;
        this.listener = listener;
        // The stable ids are positions, as getItemId returns.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.rcv_zipfiles_item_list, viewGroup, false);
        ZipFileViewHolder viewHolder = new ZipFileViewHolder(view, listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ZipFileViewHolder holder = (ZipFileViewHolder) viewHolder;
        holder.nameView.setText(items.get(i).name);

        // Each item already holds its thumbnail drawable, so nothing is loaded from disk here.
        holder.thumbView.setImageDrawable(items.get(i).thumbnail);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
