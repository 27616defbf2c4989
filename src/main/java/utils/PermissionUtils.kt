package utils

import android.app.Activity
import android.app.AlertDialog
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText

/**
 * The pairing-code dialog of the Android-TV connection: the TV shows a 6-character code, the user
 * types it here and onCode gets it (the connect screen's handler passes it to the view model).
 */
object PermissionUtils {
    @JvmStatic
    fun observe(host: Activity, onCode: Function1<Any?, Unit>) {
        if (host.isFinishing) return
        host.runOnUiThread {
            val input = EditText(host).apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                filters = arrayOf(InputFilter.LengthFilter(6))
                hint = "000000"
            }
            val dialog = AlertDialog.Builder(host)
                .setTitle("Pairing code")
                .setMessage("Enter the code shown on your TV")
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    val code = input.text.toString().trim()
                    if (code.length == 6) {
                        dialog.dismiss()
                        onCode(code)
                    } else {
                        input.error = "6 characters"
                    }
                }
            }
            dialog.show()
        }
    }
}
