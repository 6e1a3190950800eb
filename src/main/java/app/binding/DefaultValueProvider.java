/*
 * Returns the value held in the shared static ValueHolder.value field and refuses to return null.
 */
package app.binding;

import java.util.Objects;

public final class DefaultValueProvider implements ValueProvider {

    @Override
    public Object provide() {
        ProvidedValue value = ValueHolder.value;
        // A missing value throws NullPointerException.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
