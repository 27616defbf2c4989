package app.data

import app.bluetooth.BluetoothConnector

/** Holds the app's one HID connector; the screens reach it as connector, hidManager or controller. */
class DeviceStore(val connector: BluetoothConnector) {
    val hidManager: BluetoothConnector
        get() = connector
    val controller: BluetoothConnector
        get() = connector
}
