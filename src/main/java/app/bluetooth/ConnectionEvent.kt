package app.bluetooth

import android.bluetooth.BluetoothDevice

/** The HID connection's state as the TV reports it (BluetoothProfile.STATE_*: 0 disconnected .. 3 disconnecting; -1 before any) and its device. */
data class ConnectionEvent(val state: Int = -1, val device: BluetoothDevice? = null)
