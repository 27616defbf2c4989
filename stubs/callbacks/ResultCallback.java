/* Stand-in for an ads SDK result callback under a shrunk name (not served here), as app.remote.tasks.DispatchTask kinds 2 and 3 pass it and app.tasks.TaskDispatcher calls onResult. */
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
