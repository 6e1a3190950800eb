/*
 * Bridges a trigger to listeners: when triggered, it has the owning ListenerSet call onEvent on
 * each listener that forEachListener visits.
 */
package app.binding;

import app.hooks.TriggerListener;

public final class ListenerBinder implements TriggerListener {

    public final ListenerSet owner;

    /**
     * Primary constructor
     *
     * @param owner Owning part
     */
    public ListenerBinder(ListenerSet owner) {
        this.owner = owner;
    }

    @Override
    public void onTriggered() {
        owner.forEachListener(EventListener::onEvent);
    }
}
