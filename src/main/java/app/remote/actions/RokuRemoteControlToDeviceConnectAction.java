/*
 * Describes the navigation step from the Roku remote control screen to the device connect screen,
 * with brand and connection type fixed by the constructor. getArguments turns the public map into
 * a Bundle, and getActionId gives the navigation action to follow. Equality, hashing and the text
 * form are all derived from the same two map entries, so edits to the public map change every one
 * of them.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation outcome with a fixed brand and connection type. The constructor sets both keys, so
 * getArguments always carries both strings.
 */
public final class RokuRemoteControlToDeviceConnectAction implements NavDirections {
   /**
    * Untyped map from argument name to value. Readers cast each value to String, so any other type
    * stored here fails at read time.
    */
   public final HashMap arguments = new HashMap();

   public RokuRemoteControlToDeviceConnectAction() {
      arguments.put("brand_name", "roku_tv");
      arguments.put("connection_type", "connection-wifi");
   }

   @Override
   public Bundle getArguments() {
      // A new Bundle is made on every call, and only keys still present in the map are copied into
      // it.
      Bundle bundle = new Bundle();
      if (arguments.containsKey("brand_name")) {
         bundle.putString("brand_name", (String)arguments.get("brand_name"));
      }

      if (arguments.containsKey("connection_type")) {
         bundle.putString("connection_type", (String)arguments.get("connection_type"));
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      return R.id.action_rokuRemoteControl_to_deviceConnectScreen;
   }

   public String getBrandName() {
      return (String)arguments.get("brand_name");
   }

   public String getConnectionType() {
      return (String)arguments.get("connection_type");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null && RokuRemoteControlToDeviceConnectAction.class == other.getClass()) {
         RokuRemoteControlToDeviceConnectAction action = (RokuRemoteControlToDeviceConnectAction)other;
         // Comparing containsKey separates a missing key from a key mapped to null, which get
         // alone would report the same way.
         if (arguments.containsKey("brand_name") != action.arguments.containsKey("brand_name")) {
            return false;
         }
         // Two null values count as equal, and a null against a non-null value counts as unequal.
         if (this.getBrandName() != null ? !this.getBrandName().equals(action.getBrandName()) : action.getBrandName() != null) {
            return false;
         }
         if (arguments.containsKey("connection_type") != action.arguments.containsKey("connection_type")) {
            return false;
         }
         if (this.getConnectionType() != null ? !this.getConnectionType().equals(action.getConnectionType()) : action.getConnectionType() != null) {
            return false;
         }
         return true;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Null values contribute 0. For example, with only the brand null, the result is (31 * 31 +
      // connectionHash) * 31 plus the action id.
      int brandHash = this.getBrandName() != null ? this.getBrandName().hashCode() : 0;
      int connectionHash = this.getConnectionType() != null ? this.getConnectionType().hashCode() : 0;
      // The code is folded in last. With both values null: (31 * 31) * 31 + R.id.action_rokuRemoteControl_to_deviceConnectScreen =
      // 2131391668. Larger sums wrap as int arithmetic.
      return ((brandHash + 31) * 31 + connectionHash) * 31 + R.id.action_rokuRemoteControl_to_deviceConnectScreen;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text names the action id by its resource identifier rather than printing its number.
      builder.append("ActionRokuRemoteControlToDeviceConnectScreen(actionId=R.id.action_rokuRemoteControl_to_deviceConnectScreen){");
      builder.append("brandName=");
      builder.append(this.getBrandName());
      builder.append(", connectionType=");
      builder.append(this.getConnectionType());
      builder.append("}");
      return builder.toString();
   }
}
