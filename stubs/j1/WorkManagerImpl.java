/* Stand-in for WorkManager's WorkManagerImpl under its shrunk name (not served here), as app.dispatch.DispatchTask kinds 25 and 26 pass it to w9.FlowUtils.cancelWork. */
package j1;

public class WorkManagerImpl {
    private androidx.work.impl.WorkDatabase workDatabase;

    /** The work database; none is opened here. */
    public androidx.work.impl.WorkDatabase getWorkDatabase() {
        return workDatabase;
    }

    /** The WorkManager configuration; none here. */
    public Object getConfiguration() {
        return null;
    }

    /** The schedulers; none run here. */
    public java.util.List<Object> getSchedulers() {
        return java.util.Collections.emptyList();
    }
}
