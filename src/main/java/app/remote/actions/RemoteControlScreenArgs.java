/*
 * Typed navigation arguments for the remote screen: a device name and IP kept in a string-keyed
 * map. fromBundle fills the map and accepts a Bundle only when both keys are present and hold
 * non-null strings, throwing IllegalArgumentException otherwise. equals, hashCode and toString all
 * read the values through the two getters, so instances built from bundles with the same name and
 * IP compare equal and hash alike.
 */
package app.remote.actions;

import android.os.Bundle;

import java.util.HashMap;

public final class RemoteControlScreenArgs implements androidx.navigation.NavArgs {
    /**
     * A directly constructed instance leaves this empty, and then both getters return null.
     */
    public final HashMap arguments = new HashMap<>();

    public static RemoteControlScreenArgs fromBundle(Bundle bundle) {
        RemoteControlScreenArgs args = new RemoteControlScreenArgs();
        // Set so the Bundle unparcels its values with this app's class loader.
        bundle.setClassLoader(RemoteControlScreenArgs.class.getClassLoader());
        // The name is checked first, so a bundle missing both keys reports the name.
        if (!bundle.containsKey("connecting_device_name")) {
            throw new IllegalArgumentException("Required argument \"connecting_device_name\" is missing and does not have an android:defaultValue");
        }
        String deviceName = bundle.getString("connecting_device_name");
        // A present key mapped to null is rejected too, as is a non-string value, since getString
        // returns null for it.
        if (deviceName == null) {
            throw new IllegalArgumentException("Argument \"connecting_device_name\" is marked as non-null but was passed a null value.");
        }
        HashMap values = args.arguments;
        values.put("connecting_device_name", deviceName);
        if (!bundle.containsKey("connecting_device_ip")) {
            throw new IllegalArgumentException("Required argument \"connecting_device_ip\" is missing and does not have an android:defaultValue");
        }
        String deviceIp = bundle.getString("connecting_device_ip");
        if (deviceIp == null) {
            throw new IllegalArgumentException("Argument \"connecting_device_ip\" is marked as non-null but was passed a null value.");
        }
        values.put("connecting_device_ip", deviceIp);
        return args;
    }

    public final String getConnectingDeviceIp() {
        return (String) arguments.get("connecting_device_ip");
    }

    public final String getConnectingDeviceName() {
        return (String) arguments.get("connecting_device_name");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (RemoteControlScreenArgs.class == otherClass) {
                RemoteControlScreenArgs that = (RemoteControlScreenArgs) other;
                HashMap values = this.arguments;
                boolean containsKey = values.containsKey("connecting_device_name");
                HashMap otherValues = that.arguments;
                // Key presence is compared before values, so an absent key never equals a key
                // holding null even though both getters return null.
                if (containsKey != otherValues.containsKey("connecting_device_name")) {
                    return false;
                }
                if (getConnectingDeviceName() != null ? !getConnectingDeviceName().equals(that.getConnectingDeviceName()) : that.getConnectingDeviceName() != null) {
                    return false;
                }
                if (values.containsKey("connecting_device_ip") != otherValues.containsKey("connecting_device_ip")) {
                    return false;
                }
                if (getConnectingDeviceIp() != null ? !getConnectingDeviceIp().equals(that.getConnectingDeviceIp()) : that.getConnectingDeviceIp() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with both values null this is (0 + 31) * 31 + 0 = 961; large string hashes
        // simply wrap in int arithmetic.
        return ((getConnectingDeviceName() != null ? getConnectingDeviceName().hashCode() : 0) + 31) * 31
                + (getConnectingDeviceIp() != null ? getConnectingDeviceIp().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RemoteControlScreenArgs{connectingDeviceName=" + getConnectingDeviceName() + ", connectingDeviceIp=" + getConnectingDeviceIp() + "}";
    }
}
