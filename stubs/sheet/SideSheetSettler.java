/* Stand-in for Material Components SideSheetBehavior's StateSettlingTracker (not served here), as app.tasks.TaskDispatcher kind 5 calls it. */
package sheet;

public class SideSheetSettler {
    public boolean pending;
    public Object sheet;
    public int targetState;

    public void settle(int state) {
        targetState = state;
    }
}
