package subscription

import android.util.Log
import app.billing.BillingState
import billing.BillingError
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

/**
 * The paywall's billing observers. Kind 0: a billing error is logged. Kind 1: once a purchase has
 * made the user pro, the paywall is left the way back would leave it.
 */
class ScreenCallback(private val screen: SubscriptionScreen, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as? BillingError)?.let { Log.e("SubscriptionScreen", it.toString()) }
            else -> if (value == BillingState.PURCHASE_FETCH && RemoteApp.preferences?.isTvProUser() == true) {
                SubscriptionAction(screen, if (screen.source == "from-onboarding") 1 else 0).invoke()
            }
        }
        return Unit
    }
}
