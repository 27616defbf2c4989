/* Stand-in for a WhisperLink SDK logger under a shrunk name (the WhisperLink SDK is not served here), as app.dispatch.DispatchRunnable kind 8 logs a listener error. */
package telemetry;

import android.util.Log;

public final class PlatformLog {
    private PlatformLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
