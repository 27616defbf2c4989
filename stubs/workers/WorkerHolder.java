/* Stand-in for WorkManager's Processor under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 27 and its last branch call it: its lock, running workers by id, execution listeners and startWork. */
package workers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkerHolder {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final ArrayList<WorkerListener> listeners = new ArrayList<>();
    private final Map<String, Object> workers = new HashMap<>();

    public Object getWorker(String workSpecId) {
        return workers.get(workSpecId);
    }

    public void cleanUpWorker(String workSpecId) {
        workers.remove(workSpecId);
    }

    /** Stops the work of this token (StopWorkRunnable); no worker runs here, so nothing is stopped. */
    public boolean remove(app.core.ProcessorJob token) {
        return false;
    }

    /** Starts the work; no worker runs here, so it reports not started. */
    public boolean startWork(WorkRequest request, Object runtimeExtras) {
        return false;
    }
}
