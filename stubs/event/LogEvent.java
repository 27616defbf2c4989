/* Stand-in for a WhisperLink SDK log event under a shrunk name (the WhisperLink SDK is not served here), as app.dispatch.DispatchRunnable kind 8 tracks it. */
package event;

public class LogEvent {
    public final int type;

    public LogEvent(int type) {
        this.type = type;
    }
}
