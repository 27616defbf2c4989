package app.ui.navigation

import com.zalnovex.universal.tv.remote.R
import android.view.View
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen

/*
 * The recent-remotes screen's connecting overlay (its status include) for the Android-TV connection
 * states that ScreenEventHandler kind 0 receives.
 */

/** FAILED: the overlay stays up with the connection's status text (string R.string.connecting). */
fun RecentRemotesScreen.showLayoutAndText(host: Any?) {
    val layout = binding?.includedLayout ?: return
    layout.root.visibility = View.VISIBLE
    layout.statusText.text = getString(R.string.connecting)
}

/** CONNECTED: the overlay goes; the connected device arrives through onDeviceConnected. */
fun RecentRemotesScreen.hideLayout() {
    binding?.includedLayout?.root?.visibility = View.GONE
}

/** IDLE: no connection in progress, no overlay; the pending connect flag is dropped. */
fun RecentRemotesScreen.hideLayoutOnScreen(host: Any?) {
    binding?.includedLayout?.root?.visibility = View.GONE
}

/** CONNECTING: the overlay with its "connecting" text. */
fun RecentRemotesScreen.showLayoutOnScreen() {
    val layout = binding?.includedLayout ?: return
    layout.root.visibility = View.VISIBLE
    layout.statusText.text = getString(R.string.connecting)
}
