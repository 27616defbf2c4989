package app.bluetooth

/** The HID connection state as BluetoothConnectCollector names it (its default: disconnected, no device). */
typealias BluetoothConnectionStatus = ConnectionEvent
