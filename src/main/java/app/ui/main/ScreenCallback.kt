package app.ui.main

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

/**
 * The main screen's back actions, run after the back interstitial: kind 3 leaves the remote opened from the
 * notification, kind 4 is the disconnect dialog's Disconnect (the TV connection ends, then back), kinds 5 to 7 go
 * back. Back pops the navigation stack; on the first screen it closes the app.
 */
class ScreenCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> MainActivity.connectedFromNotification = false
            4 -> MainActivity.isConnected = false
        }
        if (activity.navController?.popBackStack() != true) activity.finish()
    }
}
