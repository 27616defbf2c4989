package com.bumptech.glide

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The recent-remotes confirm dialog (the app's own, not Glide's, under the shrunk name its callers
 * use): asks before deleting one saved remote or all of them; Delete runs onConfirm, Cancel closes.
 */
object d_2 {
    @JvmStatic
    fun w(host: Activity, deleteAll: Boolean, onConfirm: () -> Unit) {
        if (host.isFinishing) return
        AlertDialog.Builder(host)
            .setMessage(if (deleteAll) "Delete all recent remotes?" else "Delete this remote?")
            .setPositiveButton("Delete") { dialog, _ -> dialog.dismiss(); onConfirm() }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
