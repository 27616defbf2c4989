package com.bumptech.glide

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The recent-remotes confirm dialog (the app's own, not Glide's, under the shrunk name its callers
 * use): asks before deleting one saved remote or all of them; Delete runs onConfirm, Cancel closes.
 */
object d_2 {
    /** The confirm dialog last shown (DialogDismissListener / DismissDialogClickListener kind 0 dismiss it). */
    @JvmStatic
    lateinit var b: android.app.Dialog

    @JvmStatic
    fun w(host: Activity, deleteAll: Boolean, onConfirm: () -> Unit) {
        if (host.isFinishing) return
        b = AlertDialog.Builder(host)
            .setMessage(if (deleteAll) "Delete all recent remotes?" else "Delete this remote?")
            .setPositiveButton("Delete") { dialog, _ -> dialog.dismiss(); onConfirm() }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
