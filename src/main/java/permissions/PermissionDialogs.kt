package permissions

import android.app.Activity
import android.app.AlertDialog
import com.zalnovex.universal.tv.remote.R

/** The remote screen's permission prompts. */
object PermissionDialogs {
    /** The app's notification-permission prompt (app.dialog.DialogUtils.showDialog): Continue runs onContinue. */
    @JvmStatic
    fun showNotificationPermissionDialog(activity: Activity, onContinue: () -> Unit) =
        app.dialog.DialogUtils.showDialog(activity as androidx.appcompat.app.AppCompatActivity, onContinue)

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
