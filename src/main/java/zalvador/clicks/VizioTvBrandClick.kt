/*
 * Vizio counterpart of the other brand clicks: a background analytics log, then proceedAfterAd.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VizioTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "VizioTvBrandBtn"))
        // This runs in the invoking coroutine right after launch returns, possibly before the log
        // has finished.
        screen.proceedAfterAd()
    }
}
