/*
 * Handles a tap on a main-menu row by storing the row index in the adapter's option field. Both
 * openMenuItem and the later ad-dismiss callback read that field, and only indexes 0 to 5 open
 * anything.
 */
package app.zipper.adapters;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {
    public final MainMenuAdapter adapter;
    public final int position;

    public CategoryClickListener(MainMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.option = position;
        if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 5) {
            MainMenuAdapter.openMenuItem(adapter);
        }

    }
}
