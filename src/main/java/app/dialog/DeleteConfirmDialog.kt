package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The recent-remotes confirm dialog: asks before deleting one saved remote or all of them; Delete runs onConfirm, Cancel closes.
 */
object DeleteConfirmDialog {
    /** The confirm dialog last shown (DialogDismissListener / DismissDialogClickListener kind 0 dismiss it). */
    @JvmStatic
    lateinit var dialog: android.app.Dialog

    @JvmStatic
    fun show(host: Activity, deleteAll: Boolean, onConfirm: () -> Unit) {
        if (host.isFinishing) return
        dialog = AlertDialog.Builder(host)
            .setMessage(if (deleteAll) "Delete all recent remotes?" else "Delete this remote?")
            .setPositiveButton("Delete") { dialog, _ -> dialog.dismiss(); onConfirm() }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
