/*
 * Abstract contract for reading and writing typed values in numbered blocks. A writer calls
 * setOutputField before each block and closeField after the last one. A reader calls readField
 * with a block id and, if it returns true, reads that block's values with the matching read
 * methods. createSubParcel makes a reader for a nested object.
 */
package b.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the Parcel block reader and writer: the caches it hands on to child readers, and the
 * block and field operations.
 */
public abstract class VersionedParcel {

    /**
     * The three caches are handed by reference to each sub-parcel, so every nesting level shares
     * the same maps.
     */
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classCache;

    public VersionedParcel(ArrayMap<String, Method> readMethods,
                           ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classCache) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classCache = classCache;
    }

    public abstract void closeField();

    public abstract void setOutputField(int blockId);

    public abstract VersionedParcel createSubParcel();

    public abstract boolean readBoolean();

    public abstract void writeBoolean(boolean val);

    public abstract byte[] readByteArray();

    public abstract void writeByteArray(byte[] bytes);

    public abstract CharSequence readCharSequence();

    public abstract void writeCharSequence(CharSequence val);

    public abstract boolean readField(int key);

    public abstract int readInt();

    public abstract void writeInt(int val);

    public abstract String readString();

    public abstract void writeString(String val);

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeParcelable(Parcelable parcelable);
}
