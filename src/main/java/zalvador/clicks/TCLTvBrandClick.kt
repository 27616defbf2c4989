/*
 * Logs the TCL brand choice and then takes the shared proceedAfterAd path, like most other brand
 * clicks.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TCLTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = screen.requireContext()
        // Dispatchers.IO keeps the logging off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "TCLTvBrandBtn"))
        screen.proceedAfterAd()
    }
}
