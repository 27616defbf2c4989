/*
 * Holds the two required string arguments of the device-connect screen, brand name and connection
 * type, read from a navigation Bundle. fromBundle checks each key in turn and stops at the first
 * one that is missing or null, so an instance it returns holds both entries. The getters read
 * those two map values, and equality, hashing and the text form are all built from the getters.
 */
package app.connect.lambdas;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class DeviceConnectScreenArgs implements NavArgs {
    /**
     * Keyed by the bundle keys themselves, so the getters and equals look up the same strings that
     * fromBundle stores.
     */
    public final HashMap arguments = new HashMap();

    public static DeviceConnectScreenArgs fromBundle(Bundle bundle) {
        DeviceConnectScreenArgs deviceConnectScreenArgs = new DeviceConnectScreenArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(DeviceConnectScreenArgs.class.getClassLoader());
        // brand_name is checked before connection_type, so when both keys are missing the
        // exception names brand_name.
        if (!bundle.containsKey("brand_name")) {
            throw new IllegalArgumentException("Required argument \"brand_name\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("brand_name");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"brand_name\" is marked as non-null but was passed a null value.");
        }
        deviceConnectScreenArgs.arguments.put("brand_name", string);
        if (!bundle.containsKey("connection_type")) {
            throw new IllegalArgumentException("Required argument \"connection_type\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("connection_type");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"connection_type\" is marked as non-null but was passed a null value.");
        }
        deviceConnectScreenArgs.arguments.put("connection_type", string2);
        return deviceConnectScreenArgs;
    }

    public final String getBrandName() {
        return (String) this.arguments.get("brand_name");
    }

    public final String getConnectionType() {
        return (String) this.arguments.get("connection_type");
    }

    @Override
    public final int hashCode() {
        // A null value hashes as 0. With both values null the result is (0 + 31) * 31 + 0 = 961.
        // Because the brand hash is multiplied by 31 and the type hash is not, swapping the two
        // strings usually changes the result.
        return ((getBrandName() != null ? getBrandName().hashCode() : 0) + 31) * 31 + (getConnectionType() != null ? getConnectionType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DeviceConnectScreenArgs{brandName=" + getBrandName() + ", connectionType=" + getConnectionType() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceConnectScreenArgs deviceConnectScreenArgs = (DeviceConnectScreenArgs) obj;
        HashMap map = this.arguments;
        // Whether a key is present is compared apart from its value. An instance lacking a key is
        // therefore unequal to one that maps that key to null, even though both getters return
        // null.
        boolean containsBrandName = map.containsKey("brand_name");
        HashMap otherMap = deviceConnectScreenArgs.arguments;
        if (containsBrandName != otherMap.containsKey("brand_name")) {
            return false;
        }
        if (getBrandName() == null ? deviceConnectScreenArgs.getBrandName() != null : !getBrandName().equals(deviceConnectScreenArgs.getBrandName())) {
            return false;
        }
        if (map.containsKey("connection_type") != otherMap.containsKey("connection_type")) {
            return false;
        }
        return getConnectionType() == null ? deviceConnectScreenArgs.getConnectionType() == null : getConnectionType().equals(deviceConnectScreenArgs.getConnectionType());
    }
}
