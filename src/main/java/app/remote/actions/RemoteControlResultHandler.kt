/*
 * Handles activity results for RemoteControlScreen, with the type code deciding how the untyped
 * result value is read. Type 0 reads a Boolean notification grant and either moves on to the
 * overlay request or shows a denial dialog. Type 1 rechecks overlay permission on return from
 * settings, saving true or asking again. Any other type reads a permission map and, when all
 * entries are granted, opens the audio dialog and may send a search key.
 */
package app.remote.actions

import com.zalnovex.universal.tv.remote.R
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import events.MessageEvent
import org.greenrobot.eventbus.EventBus
import app.tv.TvHomeFragment
import app.tvremote.KeyCodeSendCoroutine
import app.util.DialogUtils
import app.util.toBitmap
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen
import com.sdk.remote.remote.Remotemessage
import kotlinx.coroutines.launch

internal class RemoteControlResultHandler(
    private val type: Int,
    private val screen: RemoteControlScreen
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(value: Any?) {
        when (type) {
            // Single permission result
            0 -> {
                // Unchecked cast: a non-Boolean result throws ClassCastException, so type 0 fits
                // only a launcher whose result is a Boolean.
                val isGranted = value as Boolean
                if (isGranted) {
                    screen.requestOverlayPermission()
                } else {
                    DialogUtils.show(
                        screen.requireActivity(),
                        screen.getString(R.string.notification_permission_denied)
                    )
                }
            }

            // Overlay permission result (settings UI return)
            1 -> {
                val activity = screen.activity
                if (activity != null) {
                    if (Settings.canDrawOverlays(activity)) {
                        val prefs = RemoteApp.preferences
                        // Pairs with RemoteControlDeferredAction mode 5, which stored false before
                        // opening settings.
                        prefs?.putBoolean("overlay_permission", true)
                    } else {
                        // Still denied on return, so the overlay request is made again.
                        screen.requestOverlayPermission()
                    }
                }
            }

            // Multiple permissions result: all must be granted
            else -> {
                // all on an empty map is true, so an empty result counts as granted.
                val granted = (value as Map<String, Boolean>).values.all { it }
                if (granted) {
                    // Snapshot of the root layout, or null when the binding is gone, stored before
                    // the dialog event is posted.
                    val bitmap = screen.binding?.rootLayout?.toBitmap()
                    TvHomeFragment.backgroundImage = bitmap
                    EventBus.getDefault().post(MessageEvent("open-audio-dialog"))
                    val code = Remotemessage.RemoteKeyCode.KEYCODE_SEARCH
                    if (MainActivity.isConnected) {
                        // Sends KEYCODE_SEARCH on the IO dispatcher only while connected; this
                        // fresh scope is not tied to the fragment's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch(block = KeyCodeSendCoroutine(code, null))
                    }
                } else {
                    DialogUtils.show(
                        screen.requireActivity(),
                        screen.getString(R.string.record_audio_permission_denied)
                    )
                }
            }
        }
    }
}
