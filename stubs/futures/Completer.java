/* Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer under a shrunk name (not on the class path here), as app.remote.tasks.DispatchTask kinds 25 and 26 complete it. */
package futures;

public class Completer {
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
