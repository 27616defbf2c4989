package splash

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen

/**
 * The splash's consent request outcome. Once the request succeeds the answer is kept
 * ("consent-form"), so later launches skip the request; either way the splash ads load next.
 */
class ConsentCallback(private val screen: InitialScreen) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() {
        RemoteApp.preferences?.putBoolean("consent-form", true)
        screen.loadSplashAds()
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.e("Consent", "onConsentInfoUpdateFailure: ${error.message}")
        screen.loadSplashAds()
    }
}
