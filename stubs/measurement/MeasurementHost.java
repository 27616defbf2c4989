/* Stand-in for the measurement SDK's host object under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 13-15 and 18 read it. */
package measurement;

import android.content.Context;

public class MeasurementHost {
    public AppIdFormatter appIdFormatter = new AppIdFormatter();
    public MeasurementFlags.Config config = new MeasurementFlags.Config();
    public Object clock = new time.DefaultTimeSource();
    public Context context;
    public RemoteServiceBridge bridge;

    /** Formats an app id for the log. */
    public static class AppIdFormatter {
        public String format(String appId) {
            return appId;
        }
    }
}
