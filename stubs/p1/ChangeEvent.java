/* Stand-in for WorkManager's constraint tracker state under a shrunk name (not served here), as app.dispatch.DispatchTask kind 23 reads it. */
package p1;

public class ChangeEvent {
    public Object state;
}
