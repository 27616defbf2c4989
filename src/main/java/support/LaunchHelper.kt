package support

import android.app.Activity

/**
 * The main screen's launch hook, behind the remote switch `AnalyticsLogger.launchHelperEnabled`. Nothing in the code says
 * what it showed, so it shows nothing.
 */
object LaunchHelper {
    @JvmStatic
    fun onLaunch(activity: Activity) {
    }
}
