/* Stand-in for the WhisperLink SDK's network state event under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsExplorer reads it. */
package common;

public class NetworkEvent {
    public boolean connected;

    @Override
    public String toString() {
        return "NetworkEvent{connected=" + connected + "}";
    }
}
