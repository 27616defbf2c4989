package bindings

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen

/**
 * The Bluetooth session's device callback (kind 14): a device the scan found joins the scanned list
 * once; a device that finished pairing moves to the paired list and opens its remote.
 */
class BluetoothDeviceCallback(val screen: DeviceConnectScreen, @Suppress("UNUSED_PARAMETER") kind: Int) : (BluetoothDevice) -> Unit {

    override fun invoke(device: BluetoothDevice) {
        val current = screen.scanDevices.value ?: emptyList()
        if (!current.contains(device)) screen.scanDevices.value = current + device
    }

    @SuppressLint("MissingPermission")
    fun onBonded(device: BluetoothDevice) {
        screen.updateScanState(1, "")
        screen.scanDevices.value = (screen.scanDevices.value ?: emptyList()).filter { it != device }
        val adapter = screen.bluetoothHelper?.bluetoothAdapter
        if (adapter != null) screen.pairDevices.value = ArrayList<Any>(adapter.bondedDevices)
        screen.onBluetoothDevicePicked(device)
    }

    fun onBondFailed() {
        screen.updateScanState(1, "")
    }
}
