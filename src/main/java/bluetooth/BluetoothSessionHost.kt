package bluetooth

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen

/**
 * The Bluetooth session's host (kind 13): the connect screen the session reports to. DispatchRunnable
 * kinds 6 and 7 reach the screen through session.host.screen.
 */
class BluetoothSessionHost(val screen: DeviceConnectScreen, @Suppress("UNUSED_PARAMETER") kind: Int)
