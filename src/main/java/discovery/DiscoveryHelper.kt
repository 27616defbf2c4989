/*
 * Runs a platform discovery session. start() obtains the manager and listener lazily, stops any
 * running search, and schedules a main-thread timeout that calls stop(). Found services are
 * reported at once; when resolving is on, they are also queued, and resolveNext() handles them one
 * by one, each callback starting the next. Resolved records are kept by name so that a later loss
 * can report the resolved address. The queue and the resolved map are each guarded by their own
 * lock, because platform callbacks and callers both touch them.
 */
package discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.discovery.DiscoveredService
import app.discovery.DiscoveryListener

/**
 * Network service discovery (DNS-SD) of one service type over android.net.nsd.NsdManager, reporting to
 * a DiscoveryListener: found, resolved (one resolve at a time, as NsdManager allows), lost (with the
 * address the service resolved to, so a listed device can be matched), finished after the search time
 * or on stop, and failures.
 *
 * Use: setupManager(), initListener(), start(type); stop() ends it.
 */
open class DiscoveryHelper(val context: Context, val listener: DiscoveryListener) {

    /** Resolve every found service (its host and port), reported through onServiceResolved. */
    var resolveEnabled: Boolean = false

    /** How long a search runs before it is stopped and reported finished; 0 runs until stop(). */
    var discoveryTimeoutMillis: Long = 15_000L

    var nsdManager: NsdManager? = null
        private set

    var serviceType: String? = null
        private set

    /**
     * This becomes true only after discoverServices returns without throwing. It is cleared by
     * stop() before the platform confirms, and also by the stopped and start-failed callbacks.
     */
    var isDiscovering: Boolean = false
        private set

    /**
     * initListener creates this, and later searches reuse it; start() creates it if it is still
     * null.
     */
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending timeout.
     */
    private val timeout = Runnable { stop() }
    private val resolveQueue = ArrayDeque<NsdServiceInfo>()
    /**
     * True while a resolve is in flight or being started; it is read and written only under
     * resolveQueue's lock.
     */
    private var resolving = false
    /**
     * Keyed by service name, so a name resolved twice keeps only its latest record.
     */
    private val resolved = HashMap<String, NsdServiceInfo>()

    fun setupManager() {
        nsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager?
    }

    fun initListener() {
        discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(regType: String?) {
                Log.d(TAG, "discovery started: $regType")
            }

            override fun onServiceFound(info: NsdServiceInfo) {
                listener.onServiceFound(DiscoveredService(info))
                if (resolveEnabled) enqueueResolve(info)
            }

            override fun onServiceLost(info: NsdServiceInfo) {
                // Removing the entry both returns the resolved address and forgets it; a service
                // that never resolved is reported with the bare found record.
                val known = synchronized(resolved) { resolved.remove(info.serviceName) }
                listener.onServiceLost(DiscoveredService(known ?: info))
            }

            override fun onDiscoveryStopped(serviceType: String?) {
                isDiscovering = false
                listener.onDiscoveryStopped()
            }

            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                isDiscovering = false
                listener.onDiscoveryFailed("Starting discovery of $serviceType failed: $errorCode")
            }

            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
                listener.onDiscoveryFailed("Stopping discovery of $serviceType failed: $errorCode")
            }
        }
    }

    /** Starts searching for type (e.g. "_androidtvremote2._tcp."; the trailing dot is optional). */
    fun start(type: String) {
        // Tries the stored manager first, then one setupManager() call; failure is reported only
        // if both give null.
        val manager = nsdManager ?: run { setupManager(); nsdManager } ?: run {
            listener.onDiscoveryFailed("No network service discovery on this device")
            return
        }
        if (discoveryListener == null) initListener()
        // A running search is stopped first, so the same listener is not passed to
        // discoverServices while it is still registered.
        if (isDiscovering) stop()
        // For example, "_androidtvremote2._tcp." becomes "_androidtvremote2._tcp".
        serviceType = type.trimEnd('.')
        try {
            manager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
            isDiscovering = true
        } catch (e: RuntimeException) {
            listener.onDiscoveryFailed("Discovery of $type could not start: ${e.message}")
            return
        }
        // Removing the pending timeout first makes a restart replace the old deadline. With 15_000
        // ms and a restart at 10 s, the search ends at 25 s, not at 15 s.
        if (discoveryTimeoutMillis > 0) {
            mainHandler.removeCallbacks(timeout)
            mainHandler.postDelayed(timeout, discoveryTimeoutMillis)
        }
    }

    fun stop() {
        mainHandler.removeCallbacks(timeout)
        // Clearing the queue stops further resolves. One already in flight still calls back, finds
        // the queue empty and resets resolving.
        synchronized(resolveQueue) { resolveQueue.clear() }
        val manager = nsdManager
        val l = discoveryListener
        // Does nothing unless a search is running. The flag is cleared before the call, so a
        // second stop() does not call stopServiceDiscovery again.
        if (isDiscovering && manager != null && l != null) {
            isDiscovering = false
            try {
                manager.stopServiceDiscovery(l)
            } catch (e: RuntimeException) {
                Log.w(TAG, "stop: ${e.message}")
                // When the platform refuses to stop, the listener is told here, so it still hears
                // that the search ended.
                listener.onDiscoveryStopped()
            }
        }
    }

    private fun enqueueResolve(info: NsdServiceInfo) {
        synchronized(resolveQueue) {
            resolveQueue.addLast(info)
            // Only an enqueue made while idle starts resolveNext; later ones wait in the queue for
            // the running chain.
            if (resolving) return
            resolving = true
        }
        resolveNext()
    }

    @Suppress("DEPRECATION")
    private fun resolveNext() {
        // The flag is cleared under the same lock as the empty check. A concurrent enqueue
        // therefore either sees resolving true and its item is taken by this chain, or sees it
        // false and starts a new chain.
        val next = synchronized(resolveQueue) {
            val n = resolveQueue.removeFirstOrNull()
            if (n == null) resolving = false
            n
        } ?: return
        val manager = nsdManager ?: return
        try {
            manager.resolveService(next, object : NsdManager.ResolveListener {
                override fun onServiceResolved(info: NsdServiceInfo) {
                    synchronized(resolved) { resolved[info.serviceName] = info }
                    listener.onServiceResolved(DiscoveredService(info))
                    resolveNext()
                }

                override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
                    Log.w(TAG, "resolve of ${info.serviceName} failed: $errorCode")
                    resolveNext()
                }
            })
        } catch (e: RuntimeException) {
            Log.w(TAG, "resolve: ${e.message}")
            // When resolveService throws, the chain moves on to the next entry instead of stalling
            // with resolving left true.
            resolveNext()
        }
    }

    companion object {
        private const val TAG = "DiscoveryHelper"
    }
}
