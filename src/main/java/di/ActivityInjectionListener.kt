/*
 * Registered on an activity so that, as soon as its context is available, the activity receives
 * the ad container from the application's singleton component. The application must implement
 * GeneratedComponentManager with an AppComponent as its component.
 */
package di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent

/**
 * Injects an activity once its context is available, as Hilt's generated activity bases do: the
 * app's one ad container goes into its injectionContainer. Kind 0 MainActivity, 1 LanguageScreen,
 * 2 InitialScreen, 3 OnboardingScreen, 4 SubscriptionScreen.
 */
class ActivityInjectionListener(private val activity: ComponentActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // If the application is not a GeneratedComponentManager, or its component is not an
        // AppComponent, this cast throws ClassCastException.
        val component = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The provider is scoped, so every activity receives the same container instance.
        val container = component.injectionContainerProvider.get()
        // Any kind outside 0 to 3 is treated as SubscriptionScreen, and a kind that does not match
        // the activity's class makes the cast throw.
        when (kind) {
            0 -> (activity as MainActivity).injectionContainer = container
            1 -> (activity as LanguageScreen).injectionContainer = container
            2 -> (activity as InitialScreen).injectionContainer = container
            3 -> (activity as OnboardingScreen).injectionContainer = container
            else -> (activity as SubscriptionScreen).injectionContainer = container
        }
    }
}
