/* Stand-in for the WhisperLink platform listener under a shrunk name (the WhisperLink SDK is not served here), as app.dispatch.DispatchRunnable kind 8 casts its listeners to it. */
package whisperlink;

public interface WhisperListener {
}
