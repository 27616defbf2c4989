/* Stand-in for the WhisperLink SDK's explorer host under a shrunk name (the WhisperLink SDK is not served here), as mdns/* read its discovery manager. */
package host;

public class ExplorerHost {
    public Object discoveryManager = new discovery.DiscoveryManager();
}
