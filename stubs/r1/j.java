/* Stand-in for WorkManager's WorkGenerationalId under its shrunk name (not served here), as app.dispatch.DispatchTask kind 16 and app.remote.tasks.DispatchTask kind 27 pass it. */
package r1;

public class j {
    public final String workSpecId;
    public final int generation;

    public j(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
