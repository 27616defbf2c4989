package app.tv

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import app.ads.bridge.DelegateWrapper

/**
 * The pairing-code dialog of the Android-TV connection: the TV shows a 6-character code, the user
 * types it here and onCode gets it (the connect screen's handler passes it to the view model).
 * OK is DialogActionClickListener kind 0 (checks the length, logs, passes the code, dismisses [dialog]);
 * Cancel is DialogButtonListener type 2 (logs and passes an empty code, which the client takes as
 * cancelling the pairing, then dismisses [dialog]).
 */
object PairingCodeDialog {
    /** The pairing dialog last shown; both buttons dismiss it. */
    @JvmStatic
    lateinit var dialog: Dialog

    @JvmStatic
    fun show(host: Activity, onCode: Function1<Any?, Unit>) {
        if (host.isFinishing) return
        host.runOnUiThread {
            val input = EditText(host).apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                filters = arrayOf(InputFilter.LengthFilter(6))
                hint = "000000"
            }
            val pairing = AlertDialog.Builder(host)
                .setTitle("Pairing code")
                .setMessage("Enter the code shown on your TV")
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .create()
            pairing.setOnShowListener {
                pairing.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(DialogActionClickListener(DelegateWrapper(input, 1), host, onCode, 0))
                pairing.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setOnClickListener(DialogButtonListener(host, onCode, 2))
            }
            dialog = pairing
            pairing.show()
        }
    }
}
