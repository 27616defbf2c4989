/*
 * Back button for the brand screen: it logs the tap, then asks subscribers on the default EventBus
 * to navigate back.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import events.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvBrandBackClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "TvBrandBackBtn"))
        // Only registered EventBus subscribers act on this; the screen is used just for its
        // context.
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("navigate-back"))
    }
}
