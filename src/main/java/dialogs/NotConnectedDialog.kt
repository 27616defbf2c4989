package dialogs

import android.app.Activity
import android.app.AlertDialog

/**
 * The remote screen's "not connected" popup: the message and an OK that runs onOk (the same role as
 * app.tv.ConnectionDialogHelper.showConnectionDialog, kept free of it so the screen compiles on its own).
 * One popup at a time.
 */
object NotConnectedDialog {
    private var shown: AlertDialog? = null

    @JvmStatic
    fun show(activity: Activity, message: String?, onOk: () -> Unit) {
        if (activity.isFinishing || shown?.isShowing == true) return
        shown = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onOk()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
