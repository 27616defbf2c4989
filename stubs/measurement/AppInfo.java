/* Stand-in for the measurement SDK's app metadata parcel under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 13, 15, 16 and 18 read it. */
package measurement;

public class AppInfo {
    public long startTimestamp;
}
