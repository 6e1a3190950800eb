/*
 * Supplies an object on demand through provide, typed only as Object.
 */
package app.binding;

public interface ValueProvider {

    Object provide();
}
