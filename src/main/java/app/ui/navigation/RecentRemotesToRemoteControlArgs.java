/*
 * Navigation directions from the recent remotes screen to the remote control screen, carrying a
 * device name and IP address as strings. Both values live in a map keyed connecting_device_name
 * and connecting_device_ip; getArguments copies them into a Bundle, and equals and hashCode use
 * them in name-then-IP order.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zalnovex.universal.tv.remote.R;

import java.util.HashMap;

public final class RecentRemotesToRemoteControlArgs implements NavDirections {
    public final HashMap arguments;
    public RecentRemotesToRemoteControlArgs(String deviceName, String deviceIp) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Both keys are put even when the value is null, so each instance built here holds both.
        hashMap.put("connecting_device_name", deviceName);
        hashMap.put("connecting_device_ip", deviceIp);
    }
    /**
     * Getters cast map values straight to String and return null for a null value.
     */
    public final String getConnectingDeviceIp() {
        return (String) this.arguments.get("connecting_device_ip");
    }
    public final String getConnectingDeviceName() {
        return (String) this.arguments.get("connecting_device_name");
    }
    @Override 
    public final int getActionId() {
        return R.id.action_recentRemotesScreen_to_remoteControlScreen;
    }
    @Override 
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // A null value is still written, so the receiver finds the key with a null string.
        if (hashMap.containsKey("connecting_device_name")) {
            bundle.putString("connecting_device_name", (String) this.arguments.get("connecting_device_name"));
        }
        if (hashMap.containsKey("connecting_device_ip")) {
            bundle.putString("connecting_device_ip", (String) this.arguments.get("connecting_device_ip"));
        }
        return bundle;
    }
    @Override
    public final int hashCode() {
        // Worked example: with both values null the result is ((0 + 31) * 31 + 0) * 31 + action
        // id, that is 29791 plus the id; swapping name and IP generally changes the hash.
        return ((((getConnectingDeviceName() != null ? getConnectingDeviceName().hashCode() : 0) + 31) * 31) + (getConnectingDeviceIp() != null ? getConnectingDeviceIp().hashCode() : 0)) * 31 + R.id.action_recentRemotesScreen_to_remoteControlScreen;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && RecentRemotesToRemoteControlArgs.class == object.getClass()) {
            RecentRemotesToRemoteControlArgs recentRemotesToRemoteControlArgs = (RecentRemotesToRemoteControlArgs) object;
            HashMap hashMap = this.arguments;
            // Each key is checked for presence on both sides before its value, and any mismatch
            // returns false at once.
            if (hashMap.containsKey("connecting_device_name") != recentRemotesToRemoteControlArgs.arguments.containsKey("connecting_device_name")) {
                return false;
            }
            // Null-safe comparison: two null names are equal, a null against a non-null is not.
            if (getConnectingDeviceName() != null ? !getConnectingDeviceName().equals(recentRemotesToRemoteControlArgs.getConnectingDeviceName()) : recentRemotesToRemoteControlArgs.getConnectingDeviceName() != null) {
                return false;
            }
            if (hashMap.containsKey("connecting_device_ip") != recentRemotesToRemoteControlArgs.arguments.containsKey("connecting_device_ip")) {
                return false;
            }
            if (getConnectingDeviceIp() != null ? !getConnectingDeviceIp().equals(recentRemotesToRemoteControlArgs.getConnectingDeviceIp()) : recentRemotesToRemoteControlArgs.getConnectingDeviceIp() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    @Override
    public final String toString() {
        // The text lists the action id, then the name and IP, printing null for null values.
        StringBuilder stringBuilder = new StringBuilder("ActionRecentRemotesScreenToRemoteControlScreen(actionId=");
        stringBuilder.append(R.id.action_recentRemotesScreen_to_remoteControlScreen);
        stringBuilder.append("){connectingDeviceName=");
        stringBuilder.append(getConnectingDeviceName());
        stringBuilder.append(", connectingDeviceIp=");
        stringBuilder.append(getConnectingDeviceIp());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
