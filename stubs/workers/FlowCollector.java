/* Stand-in for WorkManager's WorkSpec.generationalId under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 27 calls it. */
package workers;

public final class FlowCollector {
    private FlowCollector() {
    }

    public static r1.j generationalIdOf(Object workSpec) {
        return new r1.j(String.valueOf(workSpec), 0);
    }
}
