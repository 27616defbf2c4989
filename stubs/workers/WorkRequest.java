/* Stand-in for WorkManager's start request under a shrunk name (not served here), as app.remote.tasks.DispatchTask's last branch passes it. */
package workers;

public class WorkRequest {
}
