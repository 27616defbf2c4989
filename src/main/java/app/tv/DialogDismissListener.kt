/*
 * Runs the given callback and then dismisses one dialog picked by buttonType: 0 closes
 * DeleteConfirmDialog, 1 closes DialogHelper's dialog, and any other value closes
 * AlertDialogHelper's dialog.
 */
package app.tv

import android.view.View
import app.alerts.AlertDialogHelper
import app.dialog.DialogHelper

class DialogDismissListener(
    private val buttonType: Int,
    private val onClick: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (buttonType) {

            0 -> {
                onClick.invoke()
                app.dialog.DeleteConfirmDialog.dialog.dismiss()
            }

            1 -> {
                onClick.invoke()
                DialogHelper.dialog.dismiss()
            }

            else -> {
                onClick.invoke()
                AlertDialogHelper.dialog.dismiss()
            }
        }
    }


}
