/* Stand-in for WorkManager's Processor under its shrunk name (not served here), as app.dispatch.DispatchTask kind 16 calls it: its lock and its execution listeners. */
package j1;

import java.util.ArrayList;
import java.util.List;

public class WorkerHolder {
    public final Object lock = new Object();
    public final List<Listener> listeners = new ArrayList<>();

    /** A listener told when a work spec has run. */
    public interface Listener {
        void onExecuted(r1.j id, boolean needsReschedule);
    }
}
