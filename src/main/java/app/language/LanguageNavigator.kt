/*
 * Runs one of two actions, picked by kind, when invoked. Kind 0 logs an exit event and closes the
 * language screen. Any other kind leaves the screen for onboarding or for the main activity,
 * chosen by the screen's ad flag. It then posts a RunnableLauncher to the main looper 700 ms
 * later, with kind 0 after onboarding and kind 1 after the main activity.
 */
package app.language

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LanguageNavigator(private val screen: LanguageScreen, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (this.kind != 0) {
            if (this.screen.isAdEnabled) {
                // Because of the safe calls, the first-launch flag is simply not written when
                // there is no preferences object.
                RemoteApp.preferences?.sharedPreferences?.edit()?.putBoolean("LAUNCH_FIRST_TIME", false)?.apply()
                this.screen.startActivity(
                    Intent(
                        this.screen,
                        OnboardingScreen::class.java
                    )
                )
                Handler(Looper.getMainLooper()).postDelayed(RunnableLauncher(this.screen, 0), 700L)
            } else {
                this.screen.startActivity(
                    Intent(
                        this.screen,
                        MainActivity::class.java
                    )
                )
                Handler(Looper.getMainLooper()).postDelayed(RunnableLauncher(this.screen, 1), 700L)
            }
        } else {
            // The event is fire-and-forget, so finish() does not wait for it.
            CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(
                    this.screen,
                    "StartLangExitBtn",
                    null
                ) as suspend CoroutineScope.() -> Unit)
            this.screen.finish()
        }
    }
}
