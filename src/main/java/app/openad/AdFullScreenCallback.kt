/*
 * Reacts to full-screen ad events in one of two modes, set by the constructor used. In kind 0,
 * dismissal and failure to show both clear the loader's ad, set both RemoteApp flags back to true
 * and call AppOpenAdFlow.release; only dismissal also calls loader.onAdDismissed with the
 * activity. In kind 1, open and close events go to the mediation listener, with the adapter as the
 * source, and failures are ignored.
 */
package app.openad

import com.google.android.gms.ads.mediation.MediationInterstitialListener
import ads.AppOpenAdLoader
import android.app.Activity
import android.util.Log
import com.zalnovex.universal.tv.remote.RemoteApp
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen content callback; [kind] 0 serves the app open ad flow,
 * [kind] 1 forwards events of an ad view adapter to its listener.
 */
class AdFullScreenCallback : FullScreenContentCallback {
    val kind: Int
    /**
     * Holds the AppOpenAdLoader for kind 0 or the adapter for kind 1.
     */
    val owner: Any
    /**
     * Holds the Activity for kind 0 or the MediationInterstitialListener for kind 1, and is cast
     * to match.
     */
    val target: Any

    constructor(
        context: Activity,
        appOpenAdLoader: AppOpenAdLoader,
        listener: AppOpenAdFlow
    ) : super() {
        kind = 0
        owner = appOpenAdLoader
        target = context
    }

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) : super() {
        kind = 1
        owner = adapter
        target = listener
    }

    public override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                val loader = owner as AppOpenAdLoader
                // An app open ad can be shown only once, so the reference is dropped after use.
                loader.ad = null
                // Restores the flags that AdLoadAndShowCallback cleared when showing, so a later
                // flow may show an ad again.
                RemoteApp.appOpenAdEnabled = true
                RemoteApp.appOpenAdAvailable = true
                AppOpenAdFlow.release()
                Log.e("AppOpenAdManager", "Ad dismissed")
                loader.onAdDismissed(target as Activity)
            }

            else -> (target as MediationInterstitialListener).onAdClosed(owner as AbstractAdViewAdapter)
        }
    }

    /**
     * Applies the same reset as dismissal but skips onAdDismissed, so the loader is not told the
     * ad was dismissed.
     */
    public override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                (owner as AppOpenAdLoader).ad = null
                RemoteApp.appOpenAdEnabled = true
                RemoteApp.appOpenAdAvailable = true
                AppOpenAdFlow.release()
                Log.e("AppOpenAdManager", "Failed to show ad: ${adError.message}")
            }

            else -> {}
        }
    }

    public override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> Log.e("AppOpenAdManager", "Ad showed")
            else -> (target as MediationInterstitialListener).onAdOpened(owner as AbstractAdViewAdapter)
        }
    }
}
