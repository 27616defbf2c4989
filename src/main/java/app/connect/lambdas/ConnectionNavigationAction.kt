/*
 * Navigates from a connection screen to a remote control screen, choosing the target by type and
 * reading data as the matching model. Type 0 takes a BluetoothDevice and opens the Bluetooth
 * remote. Type 1 takes a ConnectDevice and opens the remote from DeviceConnectScreen, and any
 * other type does the same from RecentRemotesScreen.
 */
package app.connect.lambdas

import connection.BluetoothRemoteControlAction
import android.bluetooth.BluetoothDevice
import app.events.model.ConnectDevice
import navigation.FragmentNavigationUtils
import app.navigation.extensions.NavControllerUtils
import base.BaseFragment
import app.ui.navigation.RecentRemotesToRemoteControlArgs
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen

/**
 * data and screen must match type: types 0 and 1 cast screen to DeviceConnectScreen and the rest
 * to RecentRemotesScreen, so a mismatch throws ClassCastException.
 */
class ConnectionNavigationAction(
    val data: Any?,
    val screen: BaseFragment,
    val type: Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> {
                val device = data as BluetoothDevice
                val action = BluetoothRemoteControlAction(device)
                NavControllerUtils.navigate(FragmentNavigationUtils.findNavController(screen as DeviceConnectScreen), action)
            }
            1 -> {
                // Both ConnectDevice branches set MainActivity.remoteConnected before navigating,
                // and a null device name or IP becomes an empty string in the navigation
                // arguments.
                MainActivity.remoteConnected = true
                val model = data as ConnectDevice
                val name = model.deviceName ?: ""
                val ip = model.ipAddress ?: ""
                val action = ToRemoteControlAction(name, ip)
                NavControllerUtils.navigate(FragmentNavigationUtils.findNavController(screen as DeviceConnectScreen), action)
            }
            else -> {
                MainActivity.remoteConnected = true
                val model = data as ConnectDevice
                val name = model.deviceName ?: ""
                val ip = model.ipAddress ?: ""
                val action = RecentRemotesToRemoteControlArgs(name, ip)
                NavControllerUtils.navigate(FragmentNavigationUtils.findNavController(screen as RecentRemotesScreen), action)
            }
        }
    }
}
