/*
 * Handles the paywall's privacy link. The analytics event is fired on a background coroutine, and
 * the policy page then opens without waiting for it.
 */
package subscription

import analytics.AnalyticsEvent
import app.pro.ProUpgradeLauncher
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The paywall's privacy link: logs the tap and opens the privacy policy page. */
class PrivacyPolicyTracker(private val screen: SubscriptionScreen) : suspend () -> Unit {
    /**
     * Accepts the (screen, null) form that callers build and drops the second value.
     */
    constructor(screen: SubscriptionScreen, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : this(screen)

    override suspend fun invoke() {
        // launch returns at once, so logging never delays the page, and this scope is not tied to
        // the screen's lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(screen, "SubscribePrivacyPolicy", null) as suspend CoroutineScope.() -> Unit)
        ProUpgradeLauncher.openPolicyPage(screen)
    }
}
