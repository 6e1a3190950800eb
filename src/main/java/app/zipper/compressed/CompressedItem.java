/*
 * Holds one listing entry and lets it travel between activities inside an Intent. writeToParcel
 * writes name, path and size, and CREATOR reads them back in that same order.
 */
package app.zipper.compressed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One compressed image: its name, its path and its size in kB.
 */
public class CompressedItem implements Parcelable {

    public String name;
    public String path;
    public long size;

    public CompressedItem(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
    }

    public static final Creator<CompressedItem> CREATOR = new Creator<CompressedItem>() {
        @Override
        public CompressedItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: name,
            // then path, then size.
            return new CompressedItem(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public CompressedItem[] newArray(int size) {
            return new CompressedItem[size];
        }
    };
}
