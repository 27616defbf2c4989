package subscription

import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

class YearlyButtonTracker(private val screen: SubscriptionScreen) : suspend () -> Unit {
    override suspend fun invoke() {
        // Passes the "yearly-button" tag to g on the view model's product details.
        screen.viewModel.productDetailsLiveData.setValue("yearly-button")
    }
}
