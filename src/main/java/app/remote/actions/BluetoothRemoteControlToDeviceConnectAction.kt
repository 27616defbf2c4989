package app.remote.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovex.universal.tv.remote.R

/** The Bluetooth remote's way back to the connect screen, as BluetoothVisibilityAction navigates it. */
class BluetoothRemoteControlToDeviceConnectAction : NavDirections {
    override fun getActionId(): Int = R.id.action_bluetoothRemoteControl_to_deviceConnectScreen

    override fun getArguments(): Bundle = Bundle()
}
