package app.update

import android.app.Activity
import app.ui.main.ActivityHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class UpdateController(private val activity: Activity) {

    /**
     * Created on first access, so constructing the controller does no Play Core work.
     */
    val updateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    val reviewManager: InstallStateHandler by lazy {
        InstallStateHandler(this)
    }

    /**
     * Stays null until assigned. While it is null, the install handler shows no dialog.
     */
    var activityHolder: ActivityHolder?= null
}
