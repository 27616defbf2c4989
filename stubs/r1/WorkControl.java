/* Stand-in for WorkManager's work launcher under its shrunk name (not served here), as app.dispatch.DispatchTask kind 20 calls stopWork. */
package r1;

public class WorkControl {
    public void stopWork(j1.i_2 token, int reason) {
    }
}
