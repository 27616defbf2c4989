package app.connect.lambdas

import connection.ConnectionState

/**
 * The connect screen's when-mapping of ConnectionState (CallbackDispatcher type 3): 3 pairing-code
 * dialog, 5 overlay hidden (connected), 6 overlay with the connecting text, 7 overlay hidden (failed);
 * other states map to values it ignores.
 */
object ConnectionStateSwitchMap {
    @JvmField
    val SWITCH_MAP: IntArray = IntArray(ConnectionState.values().size).also {
        it[ConnectionState.IDLE.ordinal] = 1
        it[ConnectionState.DISCONNECTED.ordinal] = 2
        it[ConnectionState.PAIRING.ordinal] = 3
        it[ConnectionState.SUCCESS.ordinal] = 4
        it[ConnectionState.CONNECTED.ordinal] = 5
        it[ConnectionState.CONNECTING.ordinal] = 6
        it[ConnectionState.FAILED.ordinal] = 7
    }
}
