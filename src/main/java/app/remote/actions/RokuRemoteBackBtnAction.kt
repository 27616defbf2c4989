/*
 * Records a Roku back-button analytics event on a detached IO coroutine and at once posts a
 * navigate-back message on the default EventBus for a subscriber to handle.
 */
package app.remote.actions

import analytics.AnalyticsEvent
import events.MessageEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class RokuRemoteBackBtnAction(
    private val control: RokuRemoteControl,
) {
    suspend operator fun invoke() {
        val context = control.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "RokuRemoteBackBtn"))
        EventBus.getDefault().post(MessageEvent("navigate-back"))
    }
}
