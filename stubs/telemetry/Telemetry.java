/* Stand-in for a WhisperLink SDK metrics helper under a shrunk name (the WhisperLink SDK is not served here), as app.dispatch.DispatchRunnable kind 8 calls track. Nothing is recorded. */
package telemetry;

import event.LogEvent;

public final class Telemetry {
    private Telemetry() {
    }

    public static void track(String name, LogEvent event) {
    }
}
