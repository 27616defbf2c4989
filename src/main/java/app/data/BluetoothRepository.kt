package app.data

import app.bluetooth.BluetoothInteractions

/** The Bluetooth side of the app's data: the adapter access it holds. */
class BluetoothRepository(val interactions: BluetoothInteractions)
