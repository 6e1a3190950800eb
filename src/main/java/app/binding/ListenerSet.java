/*
 * Lets a caller apply one action to every EventListener it holds.
 */
package app.binding;

import java.util.function.Consumer;

/**
 * A set of listeners, handed in by the caller.
 */
public interface ListenerSet {

    void forEachListener(Consumer<EventListener> action);
}
