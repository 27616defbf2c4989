package connection

/**
 * The Android-TV connection's state as the connection view model reports it. The connect screen
 * (CallbackDispatcher type 3, through ConnectionStateSwitchMap) shows the pairing-code dialog for
 * PAIRING, the connecting overlay for CONNECTING, and hides it for CONNECTED and FAILED. SUCCESS is
 * the name DelegateWrapper's Play-services role gives its result.
 */
enum class ConnectionState {
    IDLE,
    CONNECTING,
    PAIRING,
    CONNECTED,
    FAILED,
    DISCONNECTED,
    SUCCESS,
}
