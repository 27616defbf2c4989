/*
 * Dismisses either the clicked dialog when kind is 0, or the shared dialog in DialogUtils for any
 * other kind.
 */
package app.ui.main

import common.DialogUtils

import android.content.DialogInterface

class DismissClickListener(
    val kind: Int, // 0 = dismiss the clicked dialog, else = dismiss the shared dialog
) : DialogInterface.OnClickListener {
    constructor() : this(0)
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // A null dialog is ignored.
                dialog?.dismiss()
            }
            else -> {
                val sharedDialog = DialogUtils.dialog
                sharedDialog.dismiss()
            }
        }
    }
}
