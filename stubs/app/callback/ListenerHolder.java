/* Stand-in for a library holder of an indexed result listener (not served here) under its shrunk name, as app.callback.CallbackRunnable kind 0 reads it. */
package app.callback;

public class ListenerHolder {
    public Object listener;
}
