/* Stand-in for appcompat's CascadingMenuInfo under a shrunk name (appcompat internals, not public), as app.task.TaskRunnable kind 11 closes its menu. */
package menu;

public class MenuLevel {
    public MenuModel menu = new MenuModel();
}
