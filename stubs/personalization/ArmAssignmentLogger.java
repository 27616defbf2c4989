/* Stand-in for Firebase Remote Config's Personalization under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 1 reads its state: the analytics provider (primary) and the choices already logged (secondary). */
package personalization;

public class ArmAssignmentLogger {
    public final State state = new State();

    /** Its two captured values. */
    public static class State {
        public Object primary;
        public Object secondary;
    }
}
