/*
 * Single no-argument callback; implementers act in onEvent when notified.
 */
package app.binding;

public interface EventListener {

    void onEvent();
}
