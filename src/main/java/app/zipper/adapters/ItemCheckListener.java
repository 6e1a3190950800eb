/*
 * Toggles a file item's selected flag when its row is tapped, then repaints the captured holder to
 * match. The background turns light gray when selected and white otherwise, and the hidden
 * checkbox is checked in step. The position and holder are the ones from the bind that created
 * this listener.
 */
package app.zipper.adapters;

import android.graphics.Color;
import android.view.View;

public class ItemCheckListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;
    public final FileListAdapter.FileViewHolder holder;

    public ItemCheckListener(FileListAdapter adapter, int position, FileListAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Both branches write the flag before reading it back, so the ternaries always see the new
        // value. For example, an unselected item becomes true and is painted LTGRAY.
        if (!adapter.items.get(position).selected) {
            adapter.items.get(position).selected = true;
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(adapter.items.get(position).selected);
            holder.itemView.setBackgroundColor(adapter.items
                    .get(position).selected ? Color.LTGRAY  : Color.WHITE);
        } else {
            adapter.items.get(position).selected = false;
            holder.itemView.setBackgroundColor(adapter.items.get(position).selected ? Color.LTGRAY  : Color.WHITE);
            holder.checkBox. setVisibility(View.GONE);
            holder.checkBox.setChecked(adapter.items.get(position).selected);
        }
    }
}
