package b.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the Parcel block reader and writer: the caches it hands on to child readers, and the
 * block and field operations.
 */
public abstract class a_2 {

    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c_4;

    public a_2(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
               ArrayMap<String, Class> classCache) {
        this.a = readMethods;
        this.b = writeMethods;
        this.c_4 = classCache;
    }

    public abstract void a();

    public abstract void p(int blockId);

    public abstract a_2 b();

    public abstract boolean f();

    public abstract void q(boolean val);

    public abstract byte[] g();

    public abstract void r(byte[] bytes);

    public abstract CharSequence h();

    public abstract void s(CharSequence val);

    public abstract boolean i(int key);

    public abstract int j();

    public abstract void t(int val);

    public abstract String n();

    public abstract void v(String val);

    public abstract <T extends Parcelable> T l();

    public abstract void u(Parcelable parcelable);
}
