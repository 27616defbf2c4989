package app.list

import android.bluetooth.BluetoothDevice
import model.DeviceItem

/** The list adapter whose row click the blocks below run (the adapter's listener). */
typealias ConfigData = AppListAdapter

/** A settings row's click: the adapter's listener with the row. */
class DeviceItemBlock(val adapter: ConfigData, val item: DeviceItem, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.listener(item)
    }
}

/** A paired device row's click: the adapter's listener with the device. */
class PairedDeviceBlock(val adapter: ConfigData, val device: BluetoothDevice, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.listener(device)
    }
}

/** A scanned device row's click: the adapter's listener with the device. */
class ScannedDeviceBlock(val adapter: ConfigData, val device: BluetoothDevice, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.listener(device)
    }
}
