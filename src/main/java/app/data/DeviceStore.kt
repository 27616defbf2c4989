package app.data

import app.bluetooth.BluetoothConnector

/** Holds the app's one HID connector. */
class DeviceStore(val connector: BluetoothConnector)
