/* Stand-in for WorkManager's WorkerWrapper under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 27 reads its work spec. */
package workers;

public class RoomHolder {
    public Object workSpec;
}
