package splash

import android.os.CountDownTimer
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen

/**
 * Kind 0: the splash's wait for its ads when consent was given before: if the splash is still
 * showing when it runs out, it goes on to the next screen, so the splash never waits for good.
 */
class ContinueTimer(private val screen: InitialScreen, @Suppress("UNUSED_PARAMETER") kind: Int) :
    CountDownTimer(DURATION_MS, DURATION_MS) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (!screen.isFinishing) screen.navigateToNextScreen()
    }

    private companion object {
        const val DURATION_MS = 10_000L
    }
}
