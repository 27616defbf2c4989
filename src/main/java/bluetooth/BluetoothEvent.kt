package bluetooth

/** A Bluetooth adapter state change of a session (DispatchRunnable kind 7 reads its session). */
class BluetoothEvent(val session: BluetoothSession)
