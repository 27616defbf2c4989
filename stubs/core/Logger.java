/* Stand-in for the WhisperLink SDK's Log under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable logs through it; metrics are not recorded. */
package core;

import android.util.Log;
import callback.CallbackInfo;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void metric(String name, int kind, double value) {
    }

    public static String describe(CallbackInfo info) {
        return String.valueOf(info);
    }
}
