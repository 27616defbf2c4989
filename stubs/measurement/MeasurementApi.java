/* Stand-in for the measurement SDK's API object under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 15 reads its host. */
package measurement;

public class MeasurementApi {
    public Object host;
}
