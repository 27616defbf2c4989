package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context

/** The phone's Bluetooth adapter as the Bluetooth repository reaches it. */
class BluetoothInteractions(val context: Context, val adapter: BluetoothAdapter)
