/* Stand-in for WorkManager's `NetworkState` under its shrunk name, as app/network/NetworkStateCallback.kt
   builds it. */
package n1

data class h_2(
    @JvmField val isConnected: Boolean,
    @JvmField val isValidated: Boolean,
    @JvmField val isMetered: Boolean,
    @JvmField val isNotRoaming: Boolean,
)
