package subscription

import android.content.Intent
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

/** Leaving the paywall: kind 0 (opened from the app) goes back; kind 1 (end of onboarding) opens the main screen. */
class SubscriptionAction(private val screen: SubscriptionScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            screen.startActivity(Intent(screen, MainActivity::class.java))
            screen.finishAffinity()
        } else {
            screen.finish()
        }
    }
}
