/* Stand-in for appcompat's CascadingMenuPopup hover callback (appcompat internals, not public), as app.task.TaskRunnable kind 11 reads its popup (delegate). */
package menu;

public class MenuHoverCallback {
    public Object delegate;
}
