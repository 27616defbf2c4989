/*
 * One click listener shared by many views, where kind decides both how the target is cast and what
 * a click does. Kinds 0 to 2 act on text inputs: they clear an edit text, toggle a dropdown popup,
 * or switch a password field between hidden and shown text. Kinds 3 to 6 close a tutorial screen
 * or dismiss dialogs. For the two connection dialogs, an analytics event is logged first. The
 * target passed in must match the kind, or the cast throws.
 */
package app.listeners

import app.remote.actions.RemoteControlDeferredAction
import analytics.AnalyticsEvent
import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.zalnovex.universal.tv.remote.presentation.ui.activity.overlaypermissiontotorial.OverlayTutorialScreen
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.m_2
import app.tv.ConnectionDialogHelper
import kotlinx.coroutines.channels.SendChannel
import androidx.fragment.app.FragmentActivity
import kotlin.Unit
import app.dialog.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialogClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                (this.target as DropdownController).let { controller ->
                    val editText = controller.editText
                    // With no edit text the click does nothing; refreshState runs only after the
                    // text has been cleared.
                    if (editText != null) {
                        editText.text?.clear()
                        controller.refreshState()
                    }
                }
            }
            1 -> {
                (this.target as AutoCompleteDelegate).togglePopup()
            }
            2 -> {
                (this.target as UpdateContinuation).let { def ->
                    if (def.passwordText != null) {
                        // The cursor position is read before the transformation changes and put
                        // back afterwards, because swapping the transformation can move the
                        // cursor. selectionEnd is -1 when there is no selection, and then nothing
                        // is restored.
                        val cursorStart: Int = def.passwordText!!.selectionEnd

                        // A field that shows masked text becomes plain, and a field in any other
                        // state becomes masked.
                        if (def.passwordText?.transformationMethod is PasswordTransformationMethod) {
                            def.passwordText!!.transformationMethod = null
                        } else {
                            def.passwordText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                        }

                        if (cursorStart >= 0) def.passwordText!!.setSelection(cursorStart)
                        def.refreshToggleState()
                    }
                }
            }
            3 -> {
                val tutorial: OverlayTutorialScreen = this.target as OverlayTutorialScreen
                tutorial.finish()
            }
            4 -> {
                val activity: Activity = this.target as Activity
                CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(
                        activity,
                        "DisconnectionDialogCancel",
                        null
                    ) as suspend CoroutineScope.() -> Unit)
                // The safe call tolerates the case where no disconnection dialog exists; kind 5
                // treats its dialog as non-null instead.
                ConnectionDialogHelper.dialog?.dismiss()
            }
            5 -> {
                val host: FragmentActivity = this.target as FragmentActivity
                CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(
                        host,
                        "ConnectionDialogCancel",
                        null
                    ) as suspend CoroutineScope.() -> Unit)
                ConnectionDialogHelper.dialogConnection.dismiss()
            }
            6 -> {
                val action: RemoteControlDeferredAction = this.target as RemoteControlDeferredAction
                // The deferred action runs before its dialog is dismissed.
                action.invoke()
                DialogUtils.dialog.dismiss()
            }
            7 -> {
                MaxNativeAdView.b(this.target as MaxNativeAd, view)
            }
            8 -> {
                (this.target as m_2).f0()
            }
            else -> {
                (this.target as SendChannel<Any?>).post(Unit)
            }
        }
    }
}
