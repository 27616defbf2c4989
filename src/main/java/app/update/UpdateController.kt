/*
 * Keeps, per activity, a lazily created update manager, one lazily created InstallStateHandler
 * bound to this controller, and the ActivityHolder that handler uses to find an activity. The
 * alias properties all return that same manager, holder or handler.
 */
package app.update

import common.UpdateManager
import android.app.Activity
import app.ui.main.ActivityHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class UpdateController(val activity: Activity) {

    val updateManager: Lazy<UpdateManager> = lazy {
        AppUpdateManagerFactory.create(activity) as UpdateManager
    }
    val appUpdateManager: Lazy<AppUpdateManager> get() = updateManager
    val appUpdateManagerLazy: Lazy<UpdateManager> get() = updateManager

    val installStateHandler: InstallStateHandler by lazy {
        InstallStateHandler(this)
    }

    var activityHolder: ActivityHolder?= null
    /**
     * Property delegation sends every read and write straight to activityHolder.
     */
    var updateListener: ActivityHolder? by this::activityHolder
    val updateCallback: ActivityHolder? get() = activityHolder
    val installListener: Lazy<InstallStateHandler> = lazy { installStateHandler }
}
