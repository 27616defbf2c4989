/* Stand-in for play-services' ObjectWrapper under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 1 wraps a context. */
package wrapping;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
