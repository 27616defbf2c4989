package ads

import analytics.AnalyticsLogger
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zalnovex.universal.tv.remote.RemoteApp
import ui.UiCallback

/**
 * One screen's interstitial ad: it loads an ad and holds it until the screen shows it. The ad
 * container (buffers.InjectionContainer) keeps one per screen. Nothing loads or shows while the
 * screen's switch is off, for a pro user or without an ad unit id; what the screen runs after the
 * ad then runs at once. The screens call it under several names; each delegates to load, show or
 * loadAndShow.
 */
class InterstitialAdHolder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") marker: Boolean) {
    /** The loaded ad that has not been shown yet. */
    var ad: InterstitialAd? = null
    private var loading = false

    private val isProUser: Boolean
        get() = RemoteApp.preferences?.isTvProUser() == true

    /** Loads an ad; onResult(true) once it is ready, onResult(false) when it failed. A skipped load reports nothing. */
    fun load(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, onResult: (Boolean) -> Unit) {
        if (!enabled || isProUser || adUnitId.isEmpty() || loading) return
        if (ad != null) {
            onResult(true)
            return
        }
        loading = true
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                this@InterstitialAdHolder.ad = ad
                AnalyticsLogger.logEvent(activity, tag)
                onResult(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loading = false
                Log.e("InterstitialAd", "$tag: ${loadAdError.message}")
                onResult(false)
            }
        })
    }

    /** Shows the loaded ad, then runs onClosed; without one (or when skipped) runs it at once. */
    fun show(activity: Activity, enabled: Boolean, tag: String, onClosed: () -> Unit) {
        val loaded = ad
        if (loaded == null || !enabled || isProUser || activity.isFinishing) {
            onClosed()
            return
        }
        ad = null
        loaded.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AnalyticsLogger.logEvent(activity, tag)
            }

            override fun onAdDismissedFullScreenContent() {
                onClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("InterstitialAd", "$tag: ${adError.message}")
                onClosed()
            }
        })
        loaded.show(activity)
    }

    /** Loads an ad and shows it as soon as it is ready; onDone runs once, after the ad or when there is none. */
    fun loadAndShow(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, onDone: () -> Unit) {
        if (!enabled || isProUser || adUnitId.isEmpty()) {
            onDone()
            return
        }
        load(activity, adUnitId, true, tag) { ready -> if (ready) show(activity, true, tag, onDone) else onDone() }
    }

    /** The screens' UiCallback forms: setScreenVisible(true) when loaded, runCallback() after the ad. */
    fun load(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, callback: UiCallback) =
        load(activity, adUnitId, enabled, tag) { ready: Boolean -> if (ready) callback.setScreenVisible(true) }

    /** showLoading and force come from the screens' calls; the stand-in ads show at once, so neither changes the flow. */
    fun show(activity: Activity, enabled: Boolean, tag: String, showLoading: Boolean, callback: UiCallback, force: Boolean = false) =
        show(activity, enabled, tag) { callback.runCallback() }

    fun loadInterstitialAd(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, callback: UiCallback) =
        load(activity, adUnitId, enabled, tag, callback)

    fun loadInterstitialAd(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, onLoaded: () -> Unit) =
        load(activity, adUnitId, enabled, tag) { ready: Boolean -> if (ready) onLoaded() }

    fun loadInterstitial(host: Activity, adUnitId: String, key: Boolean, tag: String, callback: UiCallback) =
        load(host, adUnitId, key, tag, callback)

    fun loadInterstitial(host: Activity, adUnitId: String, key: Boolean, tag: String, onResult: (Boolean) -> Unit) =
        load(host, adUnitId, key, tag, onResult)

    /** HomeScreen's load under this name (its second argument is the ad unit id). */
    fun showInterstitial(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, onLoaded: () -> Unit) =
        loadInterstitialAd(activity, adUnitId, enabled, tag, onLoaded)

    fun showInterstitial(activity: Activity, enabled: Boolean, tag: String, onClosed: () -> Unit) =
        show(activity, enabled, tag, onClosed)

    fun showInterstitialAd(activity: Activity, enabled: Boolean, tag: String, showLoading: Boolean, callback: UiCallback, withBlock: Boolean) =
        show(activity, enabled, tag, showLoading, callback, withBlock)

    fun showInterstitialAd(activity: Activity, enabled: Boolean, tag: String, onComplete: () -> Unit) =
        show(activity, enabled, tag, onComplete)

    fun showInterstitialAdHomeTab(activity: Activity, enabled: Boolean, tag: String, onClosed: () -> Unit) =
        show(activity, enabled, tag, onClosed)

    fun loadAd(activity: Activity, adUnitId: String, enabled: Boolean, tag: String, onDone: () -> Unit) =
        loadAndShow(activity, adUnitId, enabled, tag, onDone)
}
