package nsd

import android.content.Context
import app.discovery.DiscoveryListener
import discovery.DiscoveryHelper

/** The NSD helper as WifiStateReceiver names it: deviceActive resolves found services, initialize/start/discover set up and search. */
class ServiceDiscovery(context: Context, listener: DiscoveryListener) : DiscoveryHelper(context, listener) {
    var deviceActive: Boolean
        get() = resolveEnabled
        set(value) {
            resolveEnabled = value
        }

    fun initialize() = setupManager()

    fun start() = initListener()

    fun discover(type: String) = start(type)
}
