/*
 * Handles clicks on the controls of a remote shown by the service, choosing the action by the kind
 * number set at construction. Kind 0 marks the service visible and, for users without pro status,
 * fetches Firebase Remote Config and then runs a callback with the clicked view. Kind 5 toggles
 * the panel, and every other kind sends one remote key code through TvAndroidManager.
 */
package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import android.view.View
import app.ui.callbacks.CallbackDispatcher
import app.remote.tasks.FetchCompleteListener
import app.tvremote.TvAndroidManager
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import com.google.android.gms.tasks.Tasks
import com.sdk.remote.remote.Remotemessage

class RemoteKeyClickListener(private val target: MyServiceKt, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val service = target
        when (kind) {
            0 -> {
                // The flag is set before any other work, so repeated clicks do nothing while it
                // stays true. The pro path clears it again at once, but the other path leaves it
                // set.
                if (!service.isVisible) {
                    service.isVisible = true
                    val preferences = RemoteApp.preferences
                    // A missing preferences object counts as not pro, so the config fetch still
                    // runs in that case.
                    if (preferences != null && preferences.isTvProUser()) {
                        service.isVisible = false
                        service.hideRemoteNotification()
                    } else {
                        val callback = CallbackDispatcher(10, service, view)
                        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                        // A fetch that takes longer than four seconds ends in failure, and the
                        // completion listener is called for failed tasks as well as for successful
                        // ones.
                        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(4L).build()
                        // The settings are applied first. The completion listener then runs the
                        // callback, holding the clicked view, once the fetch finishes.
                        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
                        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(FetchCompleteListener(19, firebaseRemoteConfig, callback))
                    }
                }
            }
            // Kinds 1 to 11, except 5, each map to one key code sent through the service. Any
            // other number, such as 12 or -1, falls through to DPAD down.
            1 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_UP)
            2 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_DOWN)
            3 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_HOME)
            4 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_BACK)
            5 -> target.togglePanel()
            6 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_MUTE)
            7 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_POWER)
            8 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER)
            9 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP)
            10 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT)
            11 -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT)
            else -> TvAndroidManager.sendKey(target, Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN)
        }
    }
}
