package subscription

import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

class MonthlyButtonTracker(private val screen: SubscriptionScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        // Passes the "monthly-button" tag to g on the view model's product details.
        screen.viewModel.productDetailsLiveData.setValue("monthly-button")
    }
}
