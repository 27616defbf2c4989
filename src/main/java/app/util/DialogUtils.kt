package app.util

import android.app.Activity
import android.app.AlertDialog

/**
 * A plain message with an OK button: the remote screen's "permission denied" notes (show) and the home
 * screen's Bluetooth rationale (showRationaleDialog) are the same dialog.
 */
object DialogUtils {
    @JvmStatic
    fun show(activity: Activity, message: String?) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @JvmStatic
    fun showRationaleDialog(activity: Activity, message: String?) = show(activity, message)
}
