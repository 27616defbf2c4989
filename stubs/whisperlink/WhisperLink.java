/* Stand-in for the WhisperLink controller adapter under a shrunk name (the WhisperLink SDK is not served here), as app.dispatch.DispatchRunnable kind 8 reads its discovery callback. */
package whisperlink;

public final class WhisperLink {
    public static DiscoveryCallback discoveryCallback;

    private WhisperLink() {
    }

    /** The client's discovery callback. */
    public interface DiscoveryCallback {
        void discoveryFailure();
    }
}
