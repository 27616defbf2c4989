package app.di

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import app.bluetooth.BluetoothConnector

/** The HID-device calls that exist from Android 9 (API 28) on, kept apart from their callers. */
object HidCompat {
    @JvmStatic
    fun noop() {}

    /** The SDP record the TV sees: the app as a combined keyboard/remote with the given report descriptor. */
    @JvmStatic
    fun createSdpSettings(name: String, descriptor: ByteArray): Any =
        BluetoothHidDeviceAppSdpSettings(name, name, name, BluetoothHidDevice.SUBCLASS1_COMBO, descriptor)

    /** Releases any key still held before the TV is disconnected. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun prepareDisconnect(hidDevice: BluetoothHidDevice, device: BluetoothDevice) {
        try {
            hidDevice.sendReport(device, BluetoothConnector.REPORT_ID, ByteArray(2))
        } catch (e: SecurityException) {
        }
    }
}
