/* Stand-in for the Firebase executors' settable future under a shrunk name (not served here), as app.dispatch.DispatchTask kind 19 completes it. */
package j6;

public class TaskResult {
    private Object value;
    private Throwable error;
    private boolean done;

    public synchronized boolean set(Object value) {
        if (done) return false;
        this.value = value;
        done = true;
        return true;
    }

    public synchronized boolean setException(Throwable error) {
        if (done) return false;
        this.error = error;
        done = true;
        return true;
    }
}
