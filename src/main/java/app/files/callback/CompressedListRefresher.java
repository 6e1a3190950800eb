/*
 * Updates Compressed_File_Acitivity's views through the CompressedListTask holder once run
 * executes: it calls loader.a(), makes emptyContainer visible, then sets emptyText and bottomView
 * from whether itemList is empty.
 */
package app.files.callback;

import android.view.View;

import com.aljamatapps.files.zipper.compressor.activity.Compressed_File_Acitivity;

public class CompressedListRefresher implements Runnable{
    public final Compressed_File_Acitivity.CompressedListTask holder;

    public CompressedListRefresher(Compressed_File_Acitivity.CompressedListTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loader.a();

        holder.activity.emptyContainer.setVisibility(View.VISIBLE);

        int visibility;

        // Zero items shows both emptyText and bottomView; any items hides both, while
        // emptyContainer stays visible either way.
        if(holder.activity.itemList.size() == 0) {
            holder.activity.loader.a();
            visibility = View.VISIBLE;
            holder.activity.emptyText.setVisibility(View.VISIBLE);
        }else{
            visibility = View.GONE;
            holder.activity.emptyText.setVisibility(View.GONE);
        }
        holder.activity.bottomView.setVisibility(visibility);
    }
}
