package flow

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zalnovex.universal.tv.remote.R

/**
 * The Android TV remote's opening interstitial (remote switch AnalyticsLogger.remoteInterAdEnabled): loads the
 * screen's interstitial unit and shows it once loaded, while the activity is still there.
 */
object InterAdFlow {
    @JvmStatic
    fun start(activity: Activity) {
        InterstitialAd.load(
            activity,
            activity.getString(R.string.android_remote_interstitial_ad_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    if (!activity.isFinishing && !activity.isDestroyed) ad.show(activity)
                }
            }
        )
    }
}
