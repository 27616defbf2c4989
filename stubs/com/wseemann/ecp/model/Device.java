/* Stand-in for the Roku ECP client library (not served here): what a Roku says about itself in /query/device-info. */
package com.wseemann.ecp.model;

public final class Device {
    private final String friendlyName;
    private final String modelName;
    private final String powerMode;

    public Device(String friendlyName, String modelName, String powerMode) {
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.powerMode = powerMode;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPowerMode() {
        return powerMode;
    }
}
