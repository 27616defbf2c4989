/* Stand-in for a media player controller under a shrunk name (Connect SDK LG cast, not served here), as app.dispatch.DispatchRunnable kind 2 tells it the new state. */
package player;

public class PlayerController {
    public void onStateChanged(int state) {
    }
}
