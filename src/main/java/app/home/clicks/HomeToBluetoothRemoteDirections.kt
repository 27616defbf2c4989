package app.home.clicks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovex.universal.tv.remote.R

/**
 * Home -> connect screen in Bluetooth mode (action_homeScreen_to_bluetoothFragment), with the two
 * arguments DeviceConnectScreenArgs requires.
 */
class HomeToBluetoothRemoteDirections : NavDirections {
    override fun getActionId(): Int = R.id.action_homeScreen_to_bluetoothFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("brand_name", "bluetooth_tv")
        putString("connection_type", "connection-bluetooth")
    }
}
