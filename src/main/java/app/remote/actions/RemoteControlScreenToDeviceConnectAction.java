/*
 * Navigation directions from the remote screen to the device connect screen, carrying a brand name
 * and a connection type. The constructor puts fixed strings under both keys; getArguments copies
 * whichever keys are present into a new Bundle on each call, and getActionId names the navigation
 * action. equals, hashCode and toString read the values through the getters, so two freshly built
 * instances compare equal.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.R;
import android.os.Bundle;

import java.util.HashMap;

public final class RemoteControlScreenToDeviceConnectAction implements androidx.navigation.NavDirections {
    /**
     * Keys here match the Bundle keys one to one, which is what lets getArguments copy entries by
     * name.
     */
    public final HashMap values = new HashMap<>();

    public RemoteControlScreenToDeviceConnectAction() {
        values.put("brand_name", "android_tv");
        values.put("connection_type", "connection-wifi");
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle each call, so a caller editing it leaves this map unchanged.
        Bundle bundle = new Bundle();
        HashMap values = this.values;
        // Absent keys are left out of the Bundle rather than written as null.
        if (values.containsKey("brand_name")) {
            bundle.putString("brand_name", (String) values.get("brand_name"));
        }
        if (values.containsKey("connection_type")) {
            bundle.putString("connection_type", (String) values.get("connection_type"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same id for every instance; hashCode folds it in as its last term.
        return R.id.action_remoteControlScreen_to_deviceConnectScreen;
    }

    public final String getBrandName() {
        return (String) values.get("brand_name");
    }

    public final String getConnectionType() {
        return (String) values.get("connection_type");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (RemoteControlScreenToDeviceConnectAction.class == otherClass) {
                RemoteControlScreenToDeviceConnectAction that = (RemoteControlScreenToDeviceConnectAction) other;
                HashMap values = this.values;
                boolean containsKey = values.containsKey("brand_name");
                HashMap otherValues = that.values;
                // Presence is compared before the value, so an absent key and a key holding null
                // do not count as equal.
                if (containsKey != otherValues.containsKey("brand_name")) {
                    return false;
                }
                if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
                    return false;
                }
                if (values.containsKey("connection_type") != otherValues.containsKey("connection_type")) {
                    return false;
                }
                if (getConnectionType() != null ? !getConnectionType().equals(that.getConnectionType()) : that.getConnectionType() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both values null: ((0 + 31) * 31 + 0) * 31 + R.id.action_remoteControlScreen_to_deviceConnectScreen = 2131391667. Larger string
        // hashes wrap in int arithmetic, which hashCode tolerates.
        return (((getBrandName() != null ? getBrandName().hashCode() : 0) + 31) * 31
                + (getConnectionType() != null ? getConnectionType().hashCode() : 0)) * 31 + R.id.action_remoteControlScreen_to_deviceConnectScreen;
    }

    @Override
    public final String toString() {
        // Reads through the getters, so a missing key prints as null.
        return "ActionRemoteControlScreenToDeviceConnectScreen(actionId=R.id.action_remoteControlScreen_to_deviceConnectScreen){brandName=" + getBrandName()
                + ", connectionType=" + getConnectionType() + "}";
    }
}
