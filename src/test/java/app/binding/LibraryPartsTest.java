package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import b.z.b_2;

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
        new ListenerBinder(listeners::forEach).onTriggered();
        assertEquals(List.of("first", "second"), calls);
    }

    @Test
    public void parcelBlocksReadBackById() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.p(1);
        writer.t(42);
        writer.p(2);
        writer.v("two");
        writer.p(3);
        writer.q(true);
        writer.a();

        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        assertTrue(reader.i(2));
        assertEquals("two", reader.n());
        assertTrue(reader.i(3));
        assertTrue(reader.f());
        assertFalse(reader.i(5));
        parcel.recycle();
    }
}
