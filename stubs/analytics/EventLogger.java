/* Stand-in for Firebase's analytics connector under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 1 (remote-config personalization) gets it from a provider. */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
