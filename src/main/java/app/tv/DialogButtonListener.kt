/*
 * Handles the OK or cancel button of three dialogs, chosen by buttonType: each branch launches an
 * analytics event on the IO dispatcher, calls the stored callback and dismisses its dialog.
 */
package app.tv

import android.app.Activity
import android.view.View
import analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialogButtonListener(
    private val activity: Activity,
    private val onClick: Function<*>,
    private val buttonType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 is the disconnection dialog, 1 the connection dialog, and any other value the pairing
        // dialog, whose callback is cast to take a String; onClick must have the matching arity or
        // the cast throws a ClassCastException.
        when (buttonType) {

            0 -> {
                CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(activity, "DisconnectionDialogOk", null) as suspend CoroutineScope.() -> Unit)
                (onClick as () -> Unit).invoke()
                ConnectionDialogHelper.dialog?.dismiss()
            }

            1 -> {
                // Type 1 requires the activity to be an AppCompatActivity.
                val mActivity = activity as androidx.appcompat.app.AppCompatActivity
                CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(mActivity, "ConnectionDialogOk", null) as suspend CoroutineScope.() -> Unit)
                (onClick as () -> Unit).invoke()
                ConnectionDialogHelper.dialogConnection.dismiss()
            }

            else -> {
                CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(activity, "PairingDialogCancel", null) as suspend CoroutineScope.() -> Unit)
                (onClick as (String) -> Unit).invoke("")
                PairingCodeDialog.dialog.dismiss()
            }
        }
    }


}
