/*
 * Turns connectivity callbacks into application updates, choosing the behaviour by kind. For kind
 * 1, capability changes and network loss each log and then pass a fresh n1.h_2 state to tracker.b.
 * For kind 0, availability and loss post a ConnectivityChangeTask carrying true or false to a
 * shared handler. Events that a kind does not handle go to the empty NetworkCallback defaults.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import handlers.HandlerProvider
import i1.x_2
import p1.g_2
import tasks.ConnectivityChangeTask

/**
 * Network callback; [kind] 0 posts availability changes to a handler,
 * [kind] 1 updates the network state of a tracker.
 */
public class NetworkStateCallback(val owner: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            1 -> {
                x_2.d().a(p1.h_2.a, "Network capabilities changed: " + capabilities)
                val tracker = owner as g_2
                val state: n1.h_2
                // On API 28 and later the state is built straight from the capabilities in the
                // event.
                if (Build.VERSION.SDK_INT >= 28) {
                    // internet, validated, metered (not "not metered"), not roaming
                    state = n1.h_2(
                        capabilities.hasCapability(12),
                        capabilities.hasCapability(16),
                        !capabilities.hasCapability(11),
                        capabilities.hasCapability(18)
                    )
                } else {
                    // Below API 28 the event's capabilities are ignored, and the state is
                    // recomputed from tracker.f instead.
                    state = p1.h_2.a(tracker.f)
                }

                tracker.b(state)
            }

            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onAvailable(network: Network) {
        when (kind) {
            // Only posts the task, so the work runs later on the handler's thread, not inside the
            // connectivity callback.
            0 -> HandlerProvider.getHandler().post(ConnectivityChangeTask(this, true, 1))
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> HandlerProvider.getHandler().post(ConnectivityChangeTask(this, false, 1))
            else -> {
                x_2.d().a(p1.h_2.a, "Network connection lost")
                val tracker = owner as g_2
                // Loss does not build a disconnected state directly; it recomputes the state from
                // tracker.f, as the pre-28 path does.
                tracker.b(p1.h_2.a(tracker.f))
            }
        }
    }
}
