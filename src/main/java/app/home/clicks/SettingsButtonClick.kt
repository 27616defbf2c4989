/*
 * Handles the settings button: it starts the click log on a detached IO coroutine and, without
 * waiting for it, hands HomeNavigationAction destination 2 to showInterstitialAdThen.
 */
package app.home.clicks

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for Settings button.
 * Triggers analytics and navigates to settings.
 */
class SettingsButtonClick(val screen: HomeScreen) : suspend () -> Unit {

    override suspend fun invoke() {

        val context = screen.requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "HomeSettingBtn")
        }

        screen.showInterstitialAdThen(HomeNavigationAction(screen, 2))
    }
}
