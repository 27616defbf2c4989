/*
 * Sony brand button handler: it fires the analytics log asynchronously and continues through the
 * screen's proceedAfterAd.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SonyTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        // The context is read once here and captured by the analytics block.
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "SonyTvBrandBtn"))
        screen.proceedAfterAd()
    }
}
