/* Stand-in for a library view's pending-runnable holder (not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 25 runs it. */
package ui;

public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
