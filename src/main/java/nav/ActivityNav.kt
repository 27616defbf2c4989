package nav

import android.app.Activity

/** Runs a screen's back or exit action while its activity is still alive. */
object ActivityNav {
    @JvmStatic
    fun navigate(activity: Activity, action: () -> Any?) {
        if (!activity.isFinishing) action()
    }
}
