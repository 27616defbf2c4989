/* Stand-in for the measurement SDK's log under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12-17 log through its levels. */
package measurement;

import android.util.Log;

public class MeasurementLog {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level warn = new Level(Log.WARN);
    public final Level error = new Level(Log.ERROR);

    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }

    public static Object safeAppId(String appId) {
        return appId;
    }

    /** One log level. */
    public static class Level {
        private final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValues(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void logDetails(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
