package adlisteners

import android.util.Log
import app.ads.bridge.ActionDispatcher
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** The onboarding native preload's events: a failed load leaves no ad in the manager. */
class NativeAdListener(private val manager: ActionDispatcher) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("NativeAdManager", "onAdFailedToLoad: ${loadAdError.message}")
        manager.target = null
    }
}
