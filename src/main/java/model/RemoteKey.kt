package model

import android.view.View
import com.sdk.remote.remote.Remotemessage.RemoteKeyCode

/**
 * One key of the Android TV remote screen: the button that sends it behind the interstitial gate
 * (remoteButton) or directly (controlButton), and the key code it sends. The screen passes a fourth number
 * that the recovered code kept from the defaults mask of the original constructor; it carries no value.
 */
class RemoteKey(
    val remoteButton: View?,
    val controlButton: View?,
    val keyCode: RemoteKeyCode?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
)
