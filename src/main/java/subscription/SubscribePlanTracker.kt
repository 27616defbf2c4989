/*
 * Handles a plan purchase tap: when invoked it launches an analytics event on a new IO-dispatched
 * scope and, without waiting for it, starts the billing flow for the monthly or annual plan fixed
 * at construction.
 */
package subscription

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribePlanTracker(
    private val monthly: Boolean,
    private val screen: SubscriptionScreen,
) : suspend () -> Unit {
    /** The form the click helpers are given: the trailing completion of its compiled suspend form is unused. */
    constructor(monthly: Boolean, screen: SubscriptionScreen, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(monthly, screen)

    /**
     * The branches differ only in the event name and the string resource passed to
     * launchBillingFlow.
     */
    override suspend fun invoke() {
        if (monthly) {
            CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(screen, "SubscribeMonthly", null) as suspend CoroutineScope.() -> Unit)
            screen.viewModel.launchBillingFlow(screen, screen.getString(2132017683))
        } else {
            CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(screen, "SubscribeAnnual", null) as suspend CoroutineScope.() -> Unit)
            screen.viewModel.launchBillingFlow(screen, screen.getString(2132017682))
        }
    }
}
