/* Stand-in for the WhisperLink SDK's JmDNS service manager under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsServiceListener reads it: its record store, registry, host, explorer, manager and tracked devices. */
package services;

import java.util.HashMap;

import model.Device;

public class ServiceManager {
    public Object recordStore = new holders.AdViewHolder();
    public Object registry;
    public Object host;
    public Object explorer;
    public Object manager;
    public Object trackedDevices = new HashMap<String, Device>();

    public Device findDevice(String serviceName) {
        return null;
    }
}
