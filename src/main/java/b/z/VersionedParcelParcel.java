/*
 * Concrete VersionedParcel over one android.os.Parcel. When writing, setOutputField records where
 * each block starts and writes a zero size followed by the id; closeField later seeks back and
 * patches in the real size. When reading, readField hops from block to block by their sizes until
 * it reaches the wanted id. It leaves the parcel at that block's first field, ready for the plain
 * read methods.
 */
package b.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes a Parcel as blocks: each starts with a size int, then an id int, then its
 * fields.
 */
public class VersionedParcelParcel extends VersionedParcel {

    /**
     * The shared Parcel; sub-parcels use the same object, so a position change made by one moves
     * it for all of them.
     */
    public final Parcel e;
    /**
     * Prefix that gains two spaces at each createSubParcel level.
     */
    public final String h;
    /**
     * f and g bound the region this reader may scan: its start and end positions.
     */
    public final int f;
    public final int g;

    /**
     * Maps each block id to the position of that block's size int, which closeField seeks back to.
     */
    public final SparseIntArray d = new SparseIntArray();
    /**
     * Id of the block being written; -1 while no block is open.
     */
    public int i = -1;

    /**
     * j is the start of the next unread block, and k is the id of the last block read, -1 before
     * any.
     */
    public int j = 0;
    public int k = -1;

    /**
     * Covers the region from the current position to the end of the data, with fresh empty caches.
     */
    public VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public VersionedParcelParcel(Parcel parcel, int startPosition, int endPosition, String prefix,
               ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
               ArrayMap<String, Class> classCache) {
        super(readMethods, writeMethods, classCache);
        this.e = parcel;
        this.f = startPosition;
        this.g = endPosition;
        // j starts at f so that createSubParcel can tell no block has been read yet.
        this.j = startPosition;
        this.h = prefix;
    }

    /**
     * Closes the current block by writing its real size over the placeholder. The size counts from
     * the size int itself: mark 100, position 120 gives 20.
     */
    @Override
    public void closeField() {
        // -1 means nothing is open, so the first setOutputField call has no size to patch.
        if (i >= 0) {
            int markPosition = d.get(i);
            int endPosition = e.dataPosition();
            e.setDataPosition(markPosition);
            e.writeInt(endPosition - markPosition);
            // Restoring the end position lets the next write append after the finished block.
            e.setDataPosition(endPosition);
        }
    }

    @Override
    public void setOutputField(int blockId) {
        // Write the size of the previous block.
        closeField();

        i = blockId;
        // The position is recorded before the placeholder so closeField() can seek back to it.
        d.put(blockId, e.dataPosition());

        // Use a placeholder size, will be replaced at the end.
        e.writeInt(0);
        e.writeInt(blockId);
    }

    /**
     * The child reader starts here. It ends at g while no block has been read (j == f), else at j,
     * the next block's start.
     */
    @Override
    public VersionedParcel createSubParcel() {
        return new VersionedParcelParcel(
                e,
                e.dataPosition(), j == f ? g : j,
                h + "  ", readMethods, writeMethods, classCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true; writeBoolean writes 1 or 0.
        return e.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public byte[] readByteArray() {
        int count = e.readInt();
        // A count of -1 means null, matching what writeByteArray() writes for a null array.
        if (count < 0) {
            return null;
        }
        byte[] bytes = new byte[count];
        e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            e.writeInt(bytes.length);
            e.writeByteArray(bytes);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    /**
     * Scans forward one block at a time, jumping j by each size. It stops early once the current
     * id's string form sorts after the key's, so ids must be written in that string order.
     */
    @Override
    public boolean readField(int key) {
        // Example: blocks sit at 0 (size 16, id 1) and at 16 (size 24, id 2), with g 40.
        // readField(2) first compares "-1" and then "1" with "2"; both are smaller, so it goes on.
        // It reads id 1 and jumps j to 16, then reads id 2 and jumps j to 40. The loop ends, and k
        // == 2 returns true with the position just after id 2.
        while (j < g) {
            // A repeat call for the id already reached returns true without seeking.
            if (k == key) {
                return true;
            } else if (String.valueOf(k).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }
        return k == key;
    }

    @Override
    public int readInt() {
        return e.readInt();
    }

    @Override
    public void writeInt(int val) {
        e.writeInt(val);
    }

    @Override
    public String readString() {
        return e.readString();
    }

    @Override
    public void writeString(String val) {
        e.writeString(val);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Uses this class's class loader to find the Parcelable's class.
        return e.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        e.writeParcelable(parcelable, 0);
    }
}
