package callbacks

/** The Bluetooth enable result: DispatchRunnable kind 6 (session, result code). */
typealias BluetoothResultCallback = app.dispatch2.DispatchRunnable
