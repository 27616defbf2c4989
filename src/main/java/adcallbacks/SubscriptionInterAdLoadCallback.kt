package adcallbacks

import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import ui.UiCallback

/** The paywall's interstitial callback (kind 12): once its ad has loaded, showInterAd is set. */
class SubscriptionInterAdLoadCallback(private val screen: SubscriptionScreen, private val kind: Int) : UiCallback {
    override fun setScreenVisible(visible: Boolean) {
        if (kind == 12) screen.showInterAd = visible
    }

    override fun runCallback() {}
}
