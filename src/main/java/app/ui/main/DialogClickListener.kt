/*
 * Handles a dialog button click in one of two ways, chosen by kind. Kind 0 asks the activity's
 * update manager to complete an in-app update through its service client, then dismisses the
 * clicked dialog. Any other kind opens this app's system details settings and dismisses the dialog
 * held in DialogUtils. Kind 0 requires activity to be a MainActivity.
 */
package app.ui.main

import errors.UpdateException
import common.DialogUtils
import common.UpdateServiceClient
import common.UpdateTask
import support.PlayLogger
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import android.app.Activity
import app.update.UpdateController
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

class DialogClickListener(
    val activity: Activity,
    val kind: Int, // 0 = complete update, else = open app settings
) : DialogInterface.OnClickListener {
    /** The in-app update dialog's Install button. */
    constructor(activity: Activity) : this(activity, 0)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Reading the lazy value creates the controller on first use.
                val updateController = (activity as MainActivity).updateControllerLazy.value as UpdateController
                val updateManager = updateController.updateManager.value

                val packageName = updateManager.context.packageName
                val client = updateManager.client
                val task: Task<Void>

                val updateService = client.service
                // Without a bound service, the result is a failed task carrying error code -9; it
                // is logged at priority 6 (Log.ERROR) only when the PlayCore tag allows that
                // level.
                if (updateService == null) {
                    val logger = UpdateServiceClient.logger
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", arrayOf<Any>(-9)))
                    }
                    task = Tasks.forException(UpdateException(-9))
                } else {
                    UpdateServiceClient.logger.info("completeUpdate(%s)", arrayOf<Any>(packageName))
                    val taskCompletionSource = TaskCompletionSource<Void>()
                    // Both tasks share one completion source; postTask wraps completeTask and is
                    // posted to the service's handler, so the request runs on that handler's
                    // thread.
                    val completeTask = UpdateTask(client, taskCompletionSource, taskCompletionSource, packageName, 1)
                    val postTask = UpdateTask(updateService, taskCompletionSource, taskCompletionSource, completeTask, 2)
                    updateService.handler().post(postTask)
                    task = taskCompletionSource.task
                }
                // The dialog closes right after the request is posted, without waiting for the
                // task to finish.
                dialog?.dismiss()
            }
            else -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds a "package:" URI with this app's package name, so the settings screen
                    // opens on this app.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)

                // This dismisses the shared dialog, not the one passed to onClick.
                val shownDialog = DialogUtils.dialog
                shownDialog.dismiss()
            }
        }
    }
}
