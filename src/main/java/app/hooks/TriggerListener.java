/*
 * Callback with no arguments, run when something triggers it.
 */
package app.hooks;

public interface TriggerListener {

    void onTriggered();
}
