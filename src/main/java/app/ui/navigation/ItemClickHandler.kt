/*
 * Handles item clicks and text input on the recent-remotes screen. For kind 1 it picks a
 * connection path from the remote's type. Roku stores the address in preferences and, after an
 * interstitial ad, navigates through RecentRemotesNavigation kind 0. Bluetooth runs
 * ItemActionCallback kind 0 after an ad. Android TV starts a connection through the connection
 * view model with no ad.
 */
package app.ui.navigation

import analytics.AnalyticsEvent
import model.DeviceInfo
import app.entity.RecentRemote
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind picks how arg is read: 0 means a DeviceInfo to delete, 1 means a RecentRemote to open, and
 * any other value means text for the connection view model. A wrong type throws
 * ClassCastException.
 */
class ItemClickHandler(
    private val screen: RecentRemotesScreen,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val device = arg as DeviceInfo
                // The device goes to onDeviceConnected on the main dispatcher, in a new scope that
                // is not tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    screen.onDeviceConnected(device)
                }
            }

            1 -> {
                val remote = arg as RecentRemote
                // A null type, or any type other than the three strings handled below, does
                // nothing and logs nothing.
                remote.type?.let { type ->
                    when (type) {
                        "roku_tv" -> {
                            val context = screen.requireContext()
                            CoroutineScope(Dispatchers.IO).launch {
                                AnalyticsEvent.log(context, "ConnectRokuRD")
                            }
                            // With null preferences these three writes are skipped, but the ad and
                            // the navigation still run.
                            RemoteApp.preferences?.putString("deviceIp", remote.ip)
                            // The URL is the stored ip with an http scheme and port 8060; a null
                            // ip is written into the template as the text null.
                            RemoteApp.preferences?.putString("deviceUrl", "http://${remote.ip}:8060")
                            RemoteApp.preferences?.putString("deviceName", remote.name)
                            screen.showDeviceInterAdThen(
                                RecentRemotesNavigation(
                                    screen = screen,
                                    kind = 0
                                )
                            )
                        }

                        "bluetooth_tv" -> screen.showDeviceInterAdThen(
                            ItemActionCallback(screen, remote, 0)
                        )

                        "android_tv" -> {
                            val context = screen.requireContext()
                            CoroutineScope(Dispatchers.IO).launch {
                                AnalyticsEvent.log(context, "ConnectAndroidRD")
                            }
                            screen.isAndroidConnecting = true
                            val device =
                                DeviceInfo(remote.type, remote.name, remote.ip)
                            screen.connectionViewModel.connectToDevice(
                                screen.requireContext(),
                                device
                            )
                        }
                    }
                }
            }

            else -> {
                val text = arg as String
                val vm = screen.connectionViewModel
                // The text is passed on as it is, with no trimming or length check.
                vm.sendPairingCode(text)
            }
        }
    }
}
