/* Stand-in for WorkManager's StartStopToken under its shrunk name (not served here), as app.dispatch.DispatchTask kind 20 passes it to r1.WorkControl.stopWork. */
package j1;

public class i_2 {
}
