package subscription

import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

class YearlyButtonTracker(private val screen: SubscriptionScreen) : suspend () -> Unit {
    /** The form the click helpers are given: the trailing completion of its compiled suspend form is unused. */
    constructor(screen: SubscriptionScreen, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(screen)

    override suspend fun invoke() {
        // Passes the "yearly-button" tag to g on the view model's product details.
        screen.viewModel.productDetailsLiveData.setValue("yearly-button")
    }
}
