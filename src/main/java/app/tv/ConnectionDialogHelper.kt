/*
 * Shows one centered connection dialog with a message, an OK button and a close button, and holds
 * the dialogs and windows that other classes dismiss or adjust. showConnectionDialog inflates the
 * layout and looks up its three views in turn. It then builds and styles the Dialog, wires the
 * buttons, logs a show event off the main thread and shows the dialog. DialogButtonListener later
 * dismisses dialog for button type 0 and dialogConnection for type 1, so these fields are state
 * shared across classes.
 */
package app.tv

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsEvent
import app.listeners.DialogClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import com.zalnovex.universal.tv.remote.R

@SuppressLint("StaticFieldLeak")
object ConnectionDialogHelper {

    /**
     * Disconnect dialog dismissed by DialogButtonListener type 0, which uses a safe call, so null
     * is tolerated there.
     */
    @SuppressLint("StaticFieldLeak")
    var dialog: Dialog? = null
    @SuppressLint("StaticFieldLeak")
    var dialogWindow: Window? = null
    /** The disconnect dialog's window, as the back handler names it. */
    var window: Window? by ::dialogWindow
    /**
     * Assigned only once all three views are found, so it stays uninitialized until the first
     * successful showConnectionDialog.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var dialogConnection: Dialog
    @SuppressLint("StaticFieldLeak")
    var connectionWindow: Window? = null

    /** For the screens that hold their host as a FragmentActivity (the app's activities are AppCompatActivities). */
    fun showConnectionDialog(activity: androidx.fragment.app.FragmentActivity, message: String?, callbacks: () -> Unit) =
        showConnectionDialog(activity as androidx.appcompat.app.AppCompatActivity, message, callbacks)

    fun showConnectionDialog(mActivity: androidx.appcompat.app.AppCompatActivity, message: String?, callbacks: () -> Unit) {
        // Returns early while a dialog is on screen, so repeated calls never stack a second one;
        // the isInitialized check keeps the first call from reading the unset lateinit.
        if (::dialogConnection.isInitialized && dialogConnection.isShowing) return
        val view = mActivity.layoutInflater.inflate(R.layout.dialog_connection, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.closeButton
        // The lookups are nested so id always holds the last view tried; if okButton is missing,
        // id is R.id.okButton and the exception names that view.
        val closeButton = ViewBindings.findChildViewById(view, id) as ImageView?
        if (closeButton != null) {
            id = R.id.messageText
            val messageText = ViewBindings.findChildViewById(view, id) as TextView?
            if (messageText != null) {
                id = R.id.okButton
                val okButton = ViewBindings.findChildViewById(view, id) as TextView?
                if (okButton != null) {
                    val root = view as ConstraintLayout
                    dialogConnection = Dialog(mActivity)
                    dialogConnection.setCancelable(true)
                    dialogConnection.setCanceledOnTouchOutside(true)
                    dialogConnection.setContentView(root)

                    connectionWindow = dialogConnection.window
                    dialogConnection.window?.setGravity(Gravity.CENTER)
                    connectionWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    connectionWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                    messageText.text = message
                    // Button type 1 logs ConnectionDialogOk, runs callbacks, then dismisses
                    // dialogConnection.
                    okButton.setOnClickListener(DialogButtonListener(mActivity, callbacks, 1))
                    closeButton.setOnClickListener(DialogClickHandler(mActivity, 5))
                    // Analytics is launched on the IO dispatcher and not awaited, so the dialog
                    // shows without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(mActivity, "ConnectionDialogShow", null) as suspend CoroutineScope.() -> Unit)
                    dialogConnection.show()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


}
