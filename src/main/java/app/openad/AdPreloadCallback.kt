/*
 * Preloads an app open ad. On success it only stores the ad in the loader for a later show; on
 * failure it only logs, so loader.ad, the RemoteApp flags and AppOpenAdFlow stay as they were.
 */
package app.openad

import ads.AppOpenAdLoader
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd

class AdPreloadCallback(val appOpenAdLoader: AppOpenAdLoader) :
    AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        appOpenAdLoader.ad = ad
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("AppOpenAdManager", "Failed to load ad: ${loadAdError.message}")
    }
}
