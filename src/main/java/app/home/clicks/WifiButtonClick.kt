package app.home.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for Wi-Fi mode button in Home screen.
 * Logs analytics and navigates to the TV brands screen.
 */
class WifiButtonClick(val screen: HomeScreen) : suspend () -> Unit {

    override suspend fun invoke() {

        val context = screen.requireContext()
        // The analytics log runs on its own IO coroutine. It is not awaited, so the navigation
        // below does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "HomeWifiBtn")
        }

        // Destination 1 opens the TV brands screen, run through the ad callback.
        screen.showInterstitialAdThen(

            HomeNavigationAction(screen, 1)

        )
    }
}
