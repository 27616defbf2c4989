/*
 * Receives an activity result for the main activity and acts by kind: kind 0 checks the overlay
 * permission, and any other kind treats the result as a permission grant.
 */
package app.ui.main

import androidx.activity.result.ActivityResultCallback
import common.DialogUtils
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

import android.provider.Settings

class MainResultCallback<O>(
    val activity: MainActivity,
    val kind: Int, // 0 = overlay permission result, else = permission grant result
) : ActivityResultCallback<O> {

    override fun onActivityResult(o: O) {
        when (kind) {
            0 -> Settings.canDrawOverlays(activity)
            else -> {
                // The cast expects a Boolean result; a denial shows the allow-from-settings
                // message, and a grant does nothing.
                val granted = o as Boolean
                if (!granted) {
                    val string = activity.getString(R.string.allow_from_settings)
                    DialogUtils.showMessage(activity, string)
                }
            }
        }
    }
}
