package app.bluetooth

import android.bluetooth.BluetoothDevice

/** The HID connection's state as the TV reports it (BluetoothProfile.STATE_*: 0 disconnected .. 3 disconnecting) and its device. */
data class ConnectionEvent(val state: Int = 0, val device: BluetoothDevice? = null)
