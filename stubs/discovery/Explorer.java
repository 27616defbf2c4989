/* Stand-in for the WhisperLink SDK's discovery explorer interface under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsExplorer implements it. */
package discovery;

import common.NetworkEvent;
import host.ExplorerHost;
import model.ExplorerCallback;

public interface Explorer {
    void onNetworkEvent(NetworkEvent networkEvent);

    void resetSearch();

    void clearCache();

    String getProtocol();

    void search();

    void stopSearch();

    String getAddressFamily();

    void clearDiscoveryCache();

    void setListeners(ExplorerHost host, ExplorerCallback callback);

    void registerListener();

    void stop();
}
