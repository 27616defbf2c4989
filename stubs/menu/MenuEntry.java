/* Stand-in for appcompat's MenuItemImpl under a shrunk name (appcompat internals, not public), as app.task.TaskRunnable kind 11 reads it. */
package menu;

public class MenuEntry {
    public boolean isEnabled() {
        return false;
    }

    public boolean hasSubMenu() {
        return false;
    }
}
