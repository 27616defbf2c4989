/*
 * Navigation directions from the recent remotes screen to the Bluetooth remote control screen,
 * carrying one Bluetooth device. The device sits in a map under the key bluetooth_device;
 * getArguments copies it into a Bundle for the navigation library, while equals, hashCode and
 * toString read it back through getBluetoothDevice.
 */
package app.ui.navigation;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zalnovex.universal.tv.remote.R;

import java.io.Serializable;
import java.util.HashMap;

public final class RecentRemotesToBluetoothArgs implements NavDirections {
    public final HashMap arguments;
    public RecentRemotesToBluetoothArgs(BluetoothDevice bluetoothDevice) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The key is put even for a null device, so containsKey is true for every instance built
        // here.
        hashMap.put("bluetooth_device", bluetoothDevice);
    }
    public final BluetoothDevice getBluetoothDevice() {
        return (BluetoothDevice) this.arguments.get("bluetooth_device");
    }
    @Override 
    public final int getActionId() {
        return R.id.action_recentRemotesScreen_to_bluetoothRemoteControl;
    }
    @Override 
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("bluetooth_device")) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) this.arguments.get("bluetooth_device");
            // A null device also takes this branch and is stored as a null Parcelable, keeping the
            // key present in the bundle.
            if (Parcelable.class.isAssignableFrom(BluetoothDevice.class) || bluetoothDevice == null) {
                bundle.putParcelable("bluetooth_device", (Parcelable) Parcelable.class.cast(bluetoothDevice));
            } else {
                if (Serializable.class.isAssignableFrom(BluetoothDevice.class)) {
                    bundle.putSerializable("bluetooth_device", (Serializable) Serializable.class.cast(bluetoothDevice));
                } else {
                    throw new UnsupportedOperationException(BluetoothDevice.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
        }
        return bundle;
    }
    @Override
    public final int hashCode() {
        // Worked example: with a null device the result is (0 + 31) * 31 + action id, that is 961
        // plus the resource id.
        return ((getBluetoothDevice() != null ? getBluetoothDevice().hashCode() : 0) + 31) * 31 + R.id.action_recentRemotesScreen_to_bluetoothRemoteControl;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && RecentRemotesToBluetoothArgs.class == object.getClass()) {
            RecentRemotesToBluetoothArgs recentRemotesToBluetoothArgs = (RecentRemotesToBluetoothArgs) object;
            // A key present on one side only makes the two unequal before any device comparison.
            if (this.arguments.containsKey("bluetooth_device") != recentRemotesToBluetoothArgs.arguments.containsKey("bluetooth_device")) {
                return false;
            }
            // Two null devices count as equal; otherwise BluetoothDevice.equals decides.
            if (getBluetoothDevice() != null) {
                if (!getBluetoothDevice().equals(recentRemotesToBluetoothArgs.getBluetoothDevice())) {
                    return false;
                }
            } else if (recentRemotesToBluetoothArgs.getBluetoothDevice() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    @Override
    public final String toString() {
        // For a null device the text reads
        // ActionRecentRemotesScreenToBluetoothRemoteControl(actionId= then the numeric id, then
        // ){bluetoothDevice=null}.
        StringBuilder stringBuilder = new StringBuilder("ActionRecentRemotesScreenToBluetoothRemoteControl(actionId=");
        stringBuilder.append(R.id.action_recentRemotesScreen_to_bluetoothRemoteControl);
        stringBuilder.append("){bluetoothDevice=");
        stringBuilder.append(getBluetoothDevice());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
