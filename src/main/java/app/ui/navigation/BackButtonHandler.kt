/*
 * Logs a back-button analytics event on a background coroutine and, without waiting for it, posts
 * a navigate-back MessageEvent on the default EventBus for a subscriber to act on.
 */
package app.ui.navigation

import analytics.AnalyticsEvent
import events.MessageEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class BackButtonHandler(
    private val screen: androidx.fragment.app.Fragment,
) : suspend () -> Unit {
    constructor(screen: androidx.fragment.app.Fragment, unused: Any?) : this(screen)

    override suspend fun invoke() = handle()

    fun handle() {
        // This throws IllegalStateException when the fragment is detached, so nothing is logged or
        // posted.
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "RDBackBtn")
        }
        EventBus.getDefault().post(MessageEvent("navigate-back"))
    }
}
