/*
 * Logs a back-button analytics event on a new IO coroutine without waiting for it, then posts a
 * navigate-back message on the default EventBus.
 */
package app.remote.actions

import analytics.AnalyticsEvent
import events.MessageEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class RemoteBackBtnAction(private val screen: RemoteControlScreen) {

    suspend operator fun invoke() {
        val context = screen.requireContext()
        // The post below never waits for this logging job.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "AndroidRemoteBackBtn"))
        EventBus.getDefault().post(MessageEvent("navigate-back"))
    }
}
