package app.openad

import ads.AppOpenAdLoader
import android.util.Log
import com.google.android.gms.ads.LoadAdError as m_2
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback as a_2
import com.google.android.gms.ads.appopen.AppOpenAd as b_2

class AdPreloadCallback(val appOpenAdLoader: AppOpenAdLoader) :
    a_2() {
    override fun onAdLoaded(ad: b_2) {
        // Only stores the ad, leaving the RemoteApp flags untouched.
        appOpenAdLoader.ad = ad
    }

    /**
     * A failed preload keeps whatever ad the loader already held.
     */
    override fun onAdFailedToLoad(loadAdError: m_2) {
        Log.e("AppOpenAdManager", "Failed to load ad: ${loadAdError.message}")
    }
}
