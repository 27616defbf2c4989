/* Stand-in for WorkManager's WorkManagerImpl under its shrunk name (not served here), as app.dispatch.DispatchTask kinds 25 and 26 pass it to w9.FlowUtils.cancelWork. */
package j1;

public class WorkManagerImpl {
}
