/* Stand-in for WorkManager's Logger under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 27 logs through get().debug. */
package logging;

import android.util.Log;

public class UpdateContinuation {
    private static final UpdateContinuation INSTANCE = new UpdateContinuation();

    public static UpdateContinuation get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
