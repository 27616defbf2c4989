package subscription

import A8.d_2
import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import t8.z_2

class SubscribePlanTracker(
    private val monthly: Boolean,
    private val screen: SubscriptionScreen,
) : suspend () -> Unit {
    /**
     * Each branch launches its analytics event first, then starts the billing flow without waiting
     * for the event. monthly picks the event name and the string resource passed to
     * launchBillingFlow.
     */
    override suspend fun invoke() {
        if (monthly) {
            z_2.p(z_2.b(d_2.c), null, null, AnalyticsEvent(screen, "SubscribeMonthly", null), 3)
            screen.viewModel.launchBillingFlow(screen, screen.getString(2132017683))
        } else {
            z_2.p(z_2.b(d_2.c), null, null, AnalyticsEvent(screen, "SubscribeAnnual", null), 3)
            screen.viewModel.launchBillingFlow(screen, screen.getString(2132017682))
        }
    }
}
