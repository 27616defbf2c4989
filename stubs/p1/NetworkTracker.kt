/* Stand-in for WorkManager's `NetworkStateTracker` (`g_2`, `f` = connectivity manager, `b` = setState) and
   `NetworkStateTrackerKt` (`h_2`: `a` = log tag, `a(cm)` = the active network state) under their shrunk names,
   as app/network/NetworkStateCallback.kt calls them. */
package p1

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import n1.h_2 as NetworkState

open class g_2(@JvmField val f: ConnectivityManager) {
    @JvmField var state: NetworkState? = null

    open fun b(newState: NetworkState) {
        state = newState
    }
}

object h_2 {
    @JvmField
    val a: String = "NetworkStateTracker"

    @JvmStatic
    @Suppress("DEPRECATION")
    fun a(manager: ConnectivityManager): NetworkState {
        val info = manager.activeNetworkInfo
        val connected = info != null && info.isConnected
        val caps = manager.getNetworkCapabilities(manager.activeNetwork)
        val validated = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val metered = manager.isActiveNetworkMetered
        val notRoaming = info != null && !info.isRoaming
        return NetworkState(connected, validated, metered, notRoaming)
    }
}
