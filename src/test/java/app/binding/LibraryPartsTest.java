/*
 * Checks three small library pieces on their own: a value provider that refuses null, a binder
 * that passes one trigger on to a set of listeners, and a parcel that stores values in blocks
 * under field ids.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import b.z.VersionedParcelParcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void provideReturnsTheHeldValueAndRefusesNone() {
        ProvidedValue held = new ProvidedValue();
        // ValueHolder.value is static, so each case sets it before calling provide.
        ValueHolder.value = held;
        assertSame(held, new DefaultValueProvider().provide());

        ValueHolder.value = null;
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> new DefaultValueProvider().provide());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.getMessage());
    }

    @Test
    public void triggerCallsEveryListenerOfTheSet() {
        List<String> calls = new ArrayList<>();
        List<EventListener> listeners = List.of(() -> calls.add("first"), () -> calls.add("second"));
        // listeners::forEach gives the binder a way to visit each listener, and the calls must
        // arrive in list order.
        new ListenerBinder(listeners::forEach).onTriggered();
        assertEquals(List.of("first", "second"), calls);
    }

    @Test
    public void parcelBlocksReadBackById() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel writer = new VersionedParcelParcel(parcel);
        writer.setOutputField(1);
        writer.writeInt(42);
        writer.setOutputField(2);
        writer.writeString("two");
        writer.setOutputField(3);
        writer.writeBoolean(true);
        // closeField comes after the last value, so the block for id 3 is complete before anything
        // is read.
        writer.closeField();

        // Writing left the position at the end, so it is rewound before the reader is made.
        parcel.setDataPosition(0);
        VersionedParcelParcel reader = new VersionedParcelParcel(parcel);
        // The reader jumps straight to id 2 without reading id 1, and id 5, which was never
        // written, gives false.
        assertTrue(reader.readField(2));
        assertEquals("two", reader.readString());
        assertTrue(reader.readField(3));
        assertTrue(reader.readBoolean());
        assertFalse(reader.readField(5));
        parcel.recycle();
    }
}
