/*
 * Plain mutable holder for one file row; FileListAdapter reads its name, path and thumbnail.
 */
package app.files.adapter;

import android.graphics.drawable.Drawable;

public class FileItem {

    public String name;
    public String path;
    public Drawable thumbnail;
    public boolean selected;

}
