/* Stand-in for a library window-callback helper (not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 26 calls it. */
package ui;

public class WindowCallbackHelper {
    public static void onPosted(WindowCallbackHelper helper) {}
}
