/*
 * Hides the loading overlay on the recent-remotes screen, then, if a connection was pending,
 * starts connecting to the given entry after the screen's interstitial step.
 */
package app.ui.navigation

import androidx.constraintlayout.widget.ConstraintLayout
import app.connect.lambdas.ConnectionNavigationAction
import databinding.LayoutLoadingBinding
import model.DeviceInfo
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import app.ui.ViewHelpers

class RecentRemotesUpdater(
    val screen: RecentRemotesScreen,
    val entry: DeviceInfo
) {
    suspend operator fun invoke() {
        // Nothing is hidden when binding is null.
        screen.binding?.let {
            ViewHelpers.gone((it.includedLayout as LayoutLoadingBinding).container as ConstraintLayout)
        }
        // The pending flag is consumed once; a named entry shows the ad before connecting
        if (screen.isAndroidConnecting) {
            screen.isAndroidConnecting = false
            // A null name throws; an empty one leaves the flag cleared with no connection.
            if (entry.name!!.isNotEmpty()) {
                screen.showDeviceInterAdThen(ConnectionNavigationAction(entry, screen, 2))
            }
        }
    }
}
