/*
 * Shared static slot for one ProvidedValue, readable and writable from anywhere.
 */
package app.binding;

public final class ValueHolder {

    public static ProvidedValue value;
}
