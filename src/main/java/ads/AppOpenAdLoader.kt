package ads

import android.app.Activity
import android.os.Handler
import app.openad.AdPreloadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zalnovex.universal.tv.remote.R

/**
 * The app-open ad of RemoteApp: the ad loaded for the next return to the app, the activity on
 * screen, and the pending load timeout (AdTimeoutRunnable), which every end of the flow cancels.
 */
class AppOpenAdLoader(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") marker: Boolean) {
    var ad: AppOpenAd? = null
    var activity: Activity? = null
        private set
    var timeoutHandler: Handler? = null
    var timeoutRunnable: Runnable? = null

    @JvmName("setCurrentActivity")
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /** The load ended (loaded or failed): the timeout no longer applies. */
    fun reset() {
        timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
        timeoutRunnable = null
    }

    /** No ad this time (no network, pro user, ads off). */
    fun skipAd() = reset()

    /** The shown ad was closed: the flow is over and the next ad is loaded for the next return. */
    fun onAdDismissed(activity: Activity) {
        reset()
        if (activity.isDestroyed) return
        AppOpenAd.load(activity, activity.getString(R.string.app_open_ad_id), AdRequest.Builder().build(), AdPreloadCallback(this))
    }
}
