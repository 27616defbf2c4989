package dialogs

import androidx.fragment.app.FragmentActivity
import app.tv.ConnectionDialogHelper

/** The "not connected" dialog (ConnectionDialogHelper) as the Roku remote calls it. */
fun showConnectionDialog(activity: FragmentActivity, message: String?, onOk: () -> Unit) =
    ConnectionDialogHelper.showConnectionDialog(activity, message, onOk)
