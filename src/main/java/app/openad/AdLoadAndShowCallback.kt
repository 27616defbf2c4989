/*
 * Loads an app open ad and shows it at once if allowed. On load, the loader is reset and stores
 * the ad, and an AdFullScreenCallback is attached before any show so its events are caught. A show
 * happens only when appOpenAdEnabled is true and the activity is still alive; both flags are then
 * cleared until that callback restores them.
 */
package app.openad

import ads.AppOpenAdLoader
import android.app.Activity
import android.util.Log
import com.zalnovex.universal.tv.remote.RemoteApp
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd

class AdLoadAndShowCallback(
    val activity: Activity,
    val appOpenAdLoader: AppOpenAdLoader,
    val listener: AppOpenAdFlow
) : AppOpenAdLoadCallback() {

    public override fun onAdLoaded(ad: AppOpenAd) {
        appOpenAdLoader.reset()
        appOpenAdLoader.ad = ad
        ad.setFullScreenContentCallback(AdFullScreenCallback(activity, appOpenAdLoader, listener))
        if (RemoteApp.appOpenAdEnabled && !activity.isDestroyed) {
            // The activity check above matters because showing on a destroyed activity cannot
            // succeed.
            appOpenAdLoader.ad!!.show(activity)
            RemoteApp.appOpenAdEnabled = false
            RemoteApp.appOpenAdAvailable = false
            Log.e("AppOpenAdManager", "Ad shown successfully")
        } else {
            // When no show is possible, the flow is released, but the loaded ad stays in
            // loader.ad.
            AppOpenAdFlow.release()
        }
    }

    public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // On failure the flags go back to true, so a later attempt is not blocked.
        appOpenAdLoader.reset()
        RemoteApp.appOpenAdEnabled = true
        RemoteApp.appOpenAdAvailable = true
        Log.e("AppOpenAdManager", "Ad failed to load: ${loadAdError.message}")
        AppOpenAdFlow.release()
    }
}
