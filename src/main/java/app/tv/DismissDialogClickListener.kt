/*
 * Dismisses one of four shared dialogs on click, picked by kind. Kinds 0 to 2 map to specific
 * dialogs, and any other value, such as 5, dismisses DialogUtils.dialog.
 */
package app.tv

import android.view.View
import app.dialog.DialogUtils
import nav.ActivityNav
import j1.FlowCollector

class DismissDialogClickListener(@JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> app.dialog.DeleteConfirmDialog.dialog.dismiss()
            1 -> ActivityNav.dialog.dismiss()
            2 -> FlowCollector.dialog.dismiss()
            else -> DialogUtils.dialog.dismiss()
        }
    }
}
