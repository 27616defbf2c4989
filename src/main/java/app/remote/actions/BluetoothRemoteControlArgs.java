/*
 * Reads the arguments for a Bluetooth remote control screen from a Bundle, where the one required
 * entry is a BluetoothDevice under bluetooth_device. fromBundle is the only method here that fills
 * the map. An instance from the no-argument constructor has an empty map, so getBluetoothDevice
 * returns null for it. equals, hashCode and toString all work from that single entry.
 */
package app.remote.actions;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class BluetoothRemoteControlArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public BluetoothRemoteControlArgs() {
   }

   public static BluetoothRemoteControlArgs fromBundle(Bundle bundle) {
      BluetoothRemoteControlArgs args = new BluetoothRemoteControlArgs();
      // The class loader is set before reading so the Bundle can unmarshal the parcelled device. A
      // null bundle throws NullPointerException here.
      bundle.setClassLoader(BluetoothRemoteControlArgs.class.getClassLoader());
      if (bundle.containsKey("bluetooth_device")) {
         BluetoothDevice device;
         // BluetoothDevice implements Parcelable on Android, so this check passes and the value is
         // cast. A null stored under the key is kept as null.
         if (Parcelable.class.isAssignableFrom(BluetoothDevice.class) || Serializable.class.isAssignableFrom(BluetoothDevice.class)) {
            device = (BluetoothDevice)bundle.get("bluetooth_device");
            args.arguments.put("bluetooth_device", device);
         } else {
            StringBuilder message = new StringBuilder();
            message.append(BluetoothDevice.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }

         return args;
      } else {
         // The argument has no default, so a bundle without the key fails here instead of
         // producing empty args.
         throw new IllegalArgumentException("Required argument \"bluetooth_device\" is missing and does not have an android:defaultValue");
      }
   }

   public BluetoothDevice getBluetoothDevice() {
      return (BluetoothDevice)arguments.get("bluetooth_device");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null && BluetoothRemoteControlArgs.class == other.getClass()) {
         BluetoothRemoteControlArgs args = (BluetoothRemoteControlArgs)other;
         // Presence is checked first. As a result, an instance from the constructor and one built
         // from a bundle holding null are unequal, even though both hash to 31.
         if (arguments.containsKey("bluetooth_device") != args.arguments.containsKey("bluetooth_device")) {
            return false;
         }
         if (this.getBluetoothDevice() != null ? !this.getBluetoothDevice().equals(args.getBluetoothDevice()) : args.getBluetoothDevice() != null) {
            return false;
         }
         return true;
      }
      return false;
   }

   @Override
   public int hashCode() {
      int deviceHash = this.getBluetoothDevice() != null ? this.getBluetoothDevice().hashCode() : 0;
      return 31 + deviceHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BluetoothRemoteControlArgs{bluetoothDevice=");
      builder.append(this.getBluetoothDevice());
      builder.append("}");
      return builder.toString();
   }
}
