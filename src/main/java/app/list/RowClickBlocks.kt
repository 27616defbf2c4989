package app.list

import android.bluetooth.BluetoothDevice
import model.SettingItem

/** A settings row's click: the adapter's listener with the row. */
class DeviceItemBlock(val adapter: AppListAdapter, val item: SettingItem, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.listener(item)
    }
}

/** A paired device row's click: the adapter's listener with the device. */
class PairedDeviceBlock(val adapter: AppListAdapter, val device: BluetoothDevice, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.listener(device)
    }
}

/** A scanned device row's click: the adapter's listener with the device. */
class ScannedDeviceBlock(val adapter: AppListAdapter, val device: BluetoothDevice, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        adapter.listener(device)
    }
}
