package app.bluetooth

import bluetooth.BluetoothSession

/** Tells the session's connection listener that a pairing could not start (kind 0). */
class PairingFailedRunnable(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    val session: BluetoothSession,
    val error: Exception,
) : Runnable {
    override fun run() {
        session.connectionListener?.invoke(error)
    }
}
