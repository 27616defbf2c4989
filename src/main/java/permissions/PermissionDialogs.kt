package permissions

import android.app.Activity
import android.app.AlertDialog
import com.zalnovex.universal.tv.remote.R

/**
 * The prompt shown before the system's notification-permission request: Continue runs onContinue (which
 * launches the request), Cancel closes it. The same prompt as app.dialog.DialogUtils.showDialog.
 */
object PermissionDialogs {
    @JvmStatic
    fun showNotificationPermissionDialog(activity: Activity, onContinue: () -> Unit) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.notification_permission_title)
            .setMessage(R.string.notification_permission_message)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_continue) { dialog, _ ->
                dialog.dismiss()
                onContinue()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The prompt before the "draw over other apps" settings page (utils.UiUtils.showOverlayPermissionDialog). */
    @JvmStatic
    fun showOverlayPermissionDialog(activity: Activity, onContinue: () -> Unit) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.overlay_permission_title)
            .setMessage(R.string.overlay_permission_message)
            .setPositiveButton(R.string.permission_continue) { dialog, _ ->
                dialog.dismiss()
                onContinue()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
