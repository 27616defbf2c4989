/*
 * Logs the LG brand tap on an IO coroutine, then hands control to the screen's proceedAfterAd.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LGTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        // requireContext throws IllegalStateException if the fragment is detached when this runs.
        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "LGTvBrandBtn"))
        screen.proceedAfterAd()
    }
}
