/* Stand-in for firebase-components' Provider under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 1 gets the analytics connector from it. */
package providers;

public interface ValueProvider {
    Object get();
}
