/* Stand-in for Firebase measurement's core (not served here) under a shrunk name, as app.billing.CompositeCallback.onNetworkResponse reads it. */
package p5;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AnalyticsCore {
    public Context context;
    public DeepLinkState deepLinkState = new DeepLinkState();
    public DeepLinkHandler linker = new DeepLinkHandler();
    public Diagnostics diagnostics = new Diagnostics();
    public EventLogger eventLogger = new EventLogger();

    /** Checks a part is initialized; nothing to check here. */
    public static void markReady(Object part) {}

    /** Checks the logger is initialized; nothing to check here. */
    public static void markFailed(Object logger) {}

    public static class Diagnostics {
        public final LogChannel debugLog = new LogChannel(Log.DEBUG);
        public final LogChannel warnLog = new LogChannel(Log.WARN);
        public final LogChannel errorLog = new LogChannel(Log.ERROR);
    }

    public static class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void logDebug(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWarning(Object detail, String message) {
            Log.println(priority, "FA", message + ": " + detail);
        }

        public void logError(Object detail, String message, Object more) {
            Log.println(priority, "FA", message + ": " + detail + ", " + more);
        }

        public void logValidationFailure(String message, Object a, Object b, Object c) {
            Log.println(priority, "FA", message + ": " + a + ", " + b + ", " + c);
        }
    }

    public static class EventLogger {
        /**
         * Drops every event in this stub, whereas Firebase measurement's own logger records the
         * event.
         */
        public void logEvent(String origin, String name, Bundle params) {}
    }
}
