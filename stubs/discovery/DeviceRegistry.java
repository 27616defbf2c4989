/* Stand-in for the WhisperLink SDK's device registry (and its search-stopped notice) under a shrunk name (the WhisperLink SDK is not served here), as mdns/* call it: it holds devices by uuid. */
package discovery;

import java.util.HashMap;
import java.util.Map;

import model.Device;

public class DeviceRegistry implements Runnable {
    public final Explorer explorer;
    public final Map<String, Device> devices = new HashMap<>();

    public DeviceRegistry(Explorer explorer) {
        this.explorer = explorer;
    }

    public synchronized Device getDevice(String uuid, boolean includeLost) {
        return uuid == null ? null : devices.get(uuid);
    }

    @Override
    public void run() {
    }
}
