/* Stand-in for WorkManager's ExecutionListener under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 27 tells it a work spec ran. */
package workers;

public interface WorkerListener {
    void onExecuted(r1.j id, boolean needsReschedule);
}
