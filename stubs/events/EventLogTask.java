/* Stand-in for a measurement SDK event-logging task under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 19 reads its engine. */
package events;

public class EventLogTask {
    public Object engine;
}
