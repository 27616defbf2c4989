/* Stand-in for play-services' DefaultClock under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 19 touch it. */
package time;

public class DefaultTimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
