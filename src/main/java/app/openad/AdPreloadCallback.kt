package app.openad

import ads.AppOpenAdLoader
import android.util.Log
import o4.m_2
import q4.a_2
import q4.b_2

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
        Log.e("AppOpenAdManager", "Failed to load ad: ${loadAdError.b}")
    }
}
