package app.home.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for "Recent Device" button on Home screen.
 * Navigates to the recent remotes screen.
 */
class RecentDeviceButtonClick(val screen: HomeScreen) : suspend () -> Unit {

    /**
     * Destination 3 has no case of its own in HomeNavigationAction, so it falls to the else
     * branch, which opens recent remotes.
     */
    override suspend fun invoke() {

        // Track button click analytics
        val context = screen.requireContext()
        // This log call is not awaited.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "HomeRecentDeviceBtn")
        }

        // Navigate to the recent remotes screen
        screen.showInterstitialAdThen(

            HomeNavigationAction(screen, 3)

        )
    }
}
