/* Stand-in for WorkManager's constraint listener under a shrunk name (not served here), as app.dispatch.DispatchTask kind 23 tells it the new state. */
package o1;

public interface Listener {
    void onChanged(Object state);
}
