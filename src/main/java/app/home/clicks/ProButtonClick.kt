package app.home.clicks

import analytics.AnalyticsEvent
import app.pro.ProUpgradeLauncher
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for Pro upgrade button on Home screen.
 * Launches subscription/upgrade flow.
 */
class ProButtonClick(

    val screen: HomeScreen

) : suspend () -> Unit {


    override suspend fun invoke() {

        // Track button click analytics
        val context = screen.requireContext()
        // This logging is not awaited, so the upgrade launch below does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "HomeProBtn")
        }

        // The upgrade flow needs the activity, not the fragment, and it launches without an
        // interstitial ad.
        val activity = screen.requireActivity()

        // Launch Pro upgrade screen
        ProUpgradeLauncher.launch(activity)
    }
}
