/* Stand-in for Connect SDK (not served here): a TV found on the network, with its name, address and the services it answered for. */
package com.connectsdk.device;

public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final String connectedServiceNames;

    public ConnectableDevice(String ipAddress, String friendlyName, String connectedServiceNames) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.connectedServiceNames = connectedServiceNames;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getConnectedServiceNames() {
        return connectedServiceNames;
    }
}
