/*
 * Starts the subscription screen from any of several entry points and opens the privacy policy
 * page in a viewer for its address.
 */
package app.pro

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

/** Opens the paywall (from the home Pro button, the settings premium row, a remote's upsell) and the privacy policy page. */
object ProUpgradeLauncher {
    @JvmStatic
    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, SubscriptionScreen::class.java))
    }

    /**
     * open, openPremiumPage and show all do exactly what launch does.
     */
    @JvmStatic
    fun open(activity: Activity) = launch(activity)

    @JvmStatic
    fun openPremiumPage(activity: Activity) = launch(activity)

    @JvmStatic
    fun show(activity: Activity) = launch(activity)

    @JvmStatic
    fun openPolicyPage(activity: Activity) {
        // The address comes from a string resource; when no installed app handles ACTION_VIEW for
        // it, the error is logged and nothing opens.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
        } catch (e: ActivityNotFoundException) {
            Log.e("ProUpgradeLauncher", "No browser for the privacy policy", e)
        }
    }
}
