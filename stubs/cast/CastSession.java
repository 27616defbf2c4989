/* Stand-in for the Cast SDK's session under a shrunk name (not served here), as app.dispatch.DispatchRunnable kind 1 tells its listener the app disconnected. */
package cast;

public class CastSession {
    public Listener listener = new Listener();

    /** Cast.Listener. */
    public static class Listener {
        public void onApplicationDisconnected(int statusCode) {
        }
    }
}
