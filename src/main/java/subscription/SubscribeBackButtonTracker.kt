package subscription

import A8.d_2
import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import t8.z_2

class SubscribeBackButtonTracker(private val screen: SubscriptionScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        // Logs the event in a coroutine on a new scope.
        z_2.p(z_2.b(d_2.c), null, null, AnalyticsEvent(screen, "SubscribeBackButton", null), 3)
        // This runs right after the logging coroutine is launched, without waiting for it to
        // finish.
        screen.backPressCallback.remove()
    }
}
