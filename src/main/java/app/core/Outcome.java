package app.core;

import android.os.Bundle;
import androidx.navigation.NavDirections;

/**
 * androidx NavDirections as the connect-screen directions (RokuDeviceConnectAction,
 * BluetoothDeviceConnectAction) implement it, with their own names for the arguments and action id.
 */
public interface Outcome extends NavDirections {
    Bundle getExtras();

    int getCode();

    @Override
    default Bundle getArguments() {
        return getExtras();
    }

    @Override
    default int getActionId() {
        return getCode();
    }
}
