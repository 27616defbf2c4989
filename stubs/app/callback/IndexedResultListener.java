/* Stand-in for a library indexed result listener (not served here) under its shrunk name, as app.callback.CallbackRunnable kind 0 calls it. */
package app.callback;

import java.io.Serializable;

public interface IndexedResultListener {
    void onResult(int index, Serializable result);
}
