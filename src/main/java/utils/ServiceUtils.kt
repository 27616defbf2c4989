package utils

import android.app.ActivityManager
import android.content.Context

/** Service helpers of the main screen. */
object ServiceUtils {
    /** Whether one of this app's services of the given class is running. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }
}
