/*
 * While connected, saves the current Roku device as a recent remote, reading its name and IP from
 * app preferences, then opens the premium upgrade screen when the analytics flag asks for it.
 */
package app.remote.actions

import analytics.AnalyticsLogger
import app.melletra.MelleTraViewModel
import app.entity.RecentRemote as MelleTra
import app.pro.ProUpgradeLauncher as PremiumLauncher
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl

internal class RokuSendConnectEvent(private val control: RokuRemoteControl) {

    suspend operator fun invoke() {
        if (MainActivity.isConnected) {
            // A null preferences object gives null name and IP, absent keys give empty strings,
            // and the timestamp is the time of this call.
            val recent = MelleTra(
                deviceName = RemoteApp.preferences?.getString(
                    "deviceName",
                    "",
                ),
                remoteType = "roku_tv",
                deviceIp = RemoteApp.preferences?.getString(
                    "deviceIp",
                    "",
                ),
                connTimestamp = System.currentTimeMillis(),
            )
            // Throws ClassCastException if the view model is not a MelleTraViewModel.
            val viewModel = control.recentRemotesViewModel()
            viewModel.insertOrUpdateRecent(recent)
            // The premium screen opens only after the recent entry has been handed to the view
            // model.
            if (AnalyticsLogger.showPremium) {
                PremiumLauncher.show(control.requireActivity())
            }
        }
    }
}
