/*
 * Records a Samsung brand tap for analytics and moves on through proceedAfterAd.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SamsungTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = screen.requireContext()
        // The log is launched, not awaited, so proceedAfterAd runs at once and a slow log does not
        // delay it.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "SamsungTvBrandBtn"))
        screen.proceedAfterAd()
    }
}
