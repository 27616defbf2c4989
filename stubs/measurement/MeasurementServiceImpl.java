/* Stand-in for the measurement service implementation under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 13 read its engine. */
package measurement;

public class MeasurementServiceImpl {
    public MeasurementEngine engine;
}
