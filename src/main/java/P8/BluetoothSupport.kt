package P8

/** The app's Bluetooth permission check (support.BluetoothSupport) under its shrunk name (DispatchTask kind 2). */
typealias BluetoothSupport = support.BluetoothSupport
