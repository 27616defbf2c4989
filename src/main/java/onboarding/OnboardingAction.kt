package onboarding

import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen

/** Back on the onboarding screen (kind 1): the screen closes. */
class OnboardingAction(private val screen: OnboardingScreen, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        screen.finish()
        return Unit
    }
}
