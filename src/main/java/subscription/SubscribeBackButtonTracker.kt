package subscription

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribeBackButtonTracker(private val screen: SubscriptionScreen) : suspend () -> Unit {
    /** The form the click helpers are given: the trailing completion of its compiled suspend form is unused. */
    constructor(screen: SubscriptionScreen, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(screen)

    override suspend fun invoke() {
        // Logs the event in a coroutine on a new scope.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(screen, "SubscribeBackButton", null) as suspend CoroutineScope.() -> Unit)
        // This runs right after the logging coroutine is launched, without waiting for it to
        // finish.
        screen.backPressCallback.handle()
    }
}
