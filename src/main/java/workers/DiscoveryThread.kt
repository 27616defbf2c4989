package workers

import app.connect.lambdas.UpdateEmptyStateAction
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ends a Roku search (kind 1): after the search time, the screen shows its no-device state if nothing
 * was found (UpdateEmptyStateAction), as the NSD search does when it finishes.
 */
class DiscoveryThread(val screen: DeviceConnectScreen, @Suppress("UNUSED_PARAMETER") kind: Int) : Thread("DiscoveryThread") {
    init {
        isDaemon = true
    }

    override fun run() {
        try {
            sleep(SEARCH_MILLIS)
        } catch (e: InterruptedException) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = UpdateEmptyStateAction(screen, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val SEARCH_MILLIS = 15_000L
    }
}
