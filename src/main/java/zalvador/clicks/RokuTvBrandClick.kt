/*
 * Roku is the only brand tap here that skips proceedAfterAd: after logging, it gives showAdOrRun a
 * navigation object that opens the Roku remote.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RokuTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "RokuTvBrandBtn"))
        // Kind 1 selects the Roku remote action.
        screen.showAdOrRun(ZalvaDorNavigation(screen, 1))
    }
}
