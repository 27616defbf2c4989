/* Stand-in for the Connect SDK LG cast logger (not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 28 calls it. */
package logging;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LGCAST";

    private LogUtils() {}

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable error) {
        Log.e(TAG, "exception", error);
    }
}
