/* Stand-in for appcompat's CascadingMenuPopup under a shrunk name (appcompat internals, not public), as app.task.TaskRunnable kind 11 sets its close-immediately flag. */
package menu;

public class MenuPopup {
    public boolean closeImmediately;
}
