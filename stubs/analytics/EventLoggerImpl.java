/* Stand-in for Firebase's analytics connector implementation under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 1 logs personalization events through it. Nothing is sent. */
package analytics;

import android.os.Bundle;

public class EventLoggerImpl implements EventLogger {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
    }
}
