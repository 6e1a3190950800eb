package app.binding;

/**
 * The value that a ValueProvider hands out.
 */
public class ProvidedValue {
}
