/* Stand-in for the WhisperLink SDK's explorer notices under a shrunk name (the WhisperLink SDK is not served here), as mdns/* report a stopped explorer and a found device: nothing listens here. */
package flows;

import discovery.DeviceRegistry;
import discovery.Explorer;
import host.ExplorerHost;
import model.Device;
import model.ExplorerCallback;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static void onExplorerStopped(Explorer explorer, ExplorerHost host, ExplorerCallback callback) {
    }

    public static void onDeviceFound(Device device, DeviceRegistry registry, ExplorerHost host, Explorer explorer, boolean resolved) {
    }
}
