/* Stand-in for WorkManager's WorkerWrapper (not served here), as app.remote.tasks.DispatchTask kind 27 reads its work spec. */
package workers;

public class WorkerWrapper {
    public Object workSpec;
}
