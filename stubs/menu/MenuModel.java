/* Stand-in for appcompat's MenuBuilder under a shrunk name (appcompat internals, not public), as app.task.TaskRunnable kind 11 closes it and opens an entry's submenu. */
package menu;

public class MenuModel {
    public void close(boolean closeAllMenus) {
    }

    public boolean performAction(MenuEntry entry, Object presenter, int flags) {
        return false;
    }
}
