package app.home.clicks

import com.zalnovex.universal.tv.remote.R
import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.FragmentNavigationUtils

/**
 * Click handler for Infrared (IR) mode button in Home screen.
 * Logs analytics and hands a string resource to the host activity.
 */
class IrButtonClick(val screen: HomeScreen) : suspend () -> Unit {

    override suspend fun invoke() {

        val context = screen.requireContext()
        // This analytics coroutine is not awaited, so the label handoff below does not wait for
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "HomeIRBtn")
        }

        val activity = screen.requireActivity()

        // The resource string goes to the activity as a label instead of through the
        // NavController, and this path shows no interstitial ad.
        val label = screen.getString(R.string.ir_not_available)

        FragmentNavigationUtils.navigateWithLabel(activity, label)
    }
}
