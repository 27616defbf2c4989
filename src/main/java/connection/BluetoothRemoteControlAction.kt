package connection

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovex.universal.tv.remote.R

/** From the connect screen to the Bluetooth remote, with the device as bluetooth_device. */
data class BluetoothRemoteControlAction(val bluetoothDevice: BluetoothDevice?) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceConnectScreen_to_bluetoothRemoteControl

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("bluetooth_device", bluetoothDevice) }
}
