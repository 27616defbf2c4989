/*
 * Reacts to the Android TV brand button by logging an analytics event off the main thread, then
 * calling the screen's proceedAfterAd.
 */
package zalvador.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AndroidTvBrandClick(private val screen: ZalvaDorScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = screen.requireContext()
        // This scope is its own, so it is never cancelled together with the screen.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "AndroidTvBrandBtn"))
        screen.proceedAfterAd()
    }
}
