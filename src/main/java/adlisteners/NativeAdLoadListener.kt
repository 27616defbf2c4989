package adlisteners

import android.util.Log
import app.ads.bridge.ActionDispatcher
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** A native load's events (ActionDispatcher.loadAd): a failed load clears the manager's ad and gives the screen null. */
class NativeAdLoadListener(
    private val callback: (NativeAd?) -> Unit,
    private val manager: ActionDispatcher,
    private val tagName: String,
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("NativeAdManager", "$tagName: ${loadAdError.message}")
        manager.target = null
        callback(null)
    }
}
