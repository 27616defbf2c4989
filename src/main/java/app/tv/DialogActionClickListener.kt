/*
 * Handles clicks for two dialogs, chosen by kind: kind 0 checks a pairing code typed into an
 * EditText and hands it to a callback, and any other kind forwards the click to s1_2.T. The fields
 * are untyped, so each branch casts holder and extra and throws ClassCastException if they are
 * something else.
 */
package app.tv

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.ads.bridge.DelegateWrapper
import com.applovin.impl.s1_2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent
import navigation.FragmentNavigationUtils
import com.zalnovex.universal.tv.remote.R

class DialogActionClickListener(
    @JvmField val holder: Any,
    @JvmField val host: Activity,
    @JvmField val extra: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val wrapper = holder as DelegateWrapper
                val field = wrapper.target as EditText
                val code = field.text.toString().uppercase(Locale.getDefault())
                // Accepts only codes of exactly six characters after uppercasing. For example,
                // "ab12cd" becomes "AB12CD" and is passed on, while "abc" falls through to the
                // error message.
                if (code.length >= 6 && code.length <= 6) {
                    CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(host, "PairingDialogOk"))
                    @Suppress("UNCHECKED_CAST")
                    (extra as (String) -> Unit).invoke(code)
                    PairingCodeDialog.dialog.dismiss()
                    return
                }
                val message = host.getString(R.string.pairing_error_txt)
                FragmentNavigationUtils.showMessage(host, message)
            }
            else -> {
                val dialog = holder as s1_2
                val activity = host
                s1_2.T(dialog, activity, extra as com.applovin.impl.sdk.j, v)
            }
        }
    }
}
