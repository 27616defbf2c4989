/*
 * Turns the connect screen's multi-permission result into its next step: the Bluetooth scan when
 * every permission was granted, or a message on the host activity otherwise.
 */
package results

import androidx.activity.result.ActivityResultCallback
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import navigation.FragmentNavigationUtils

/** The connect screen's Bluetooth permission result (kind 8): all granted starts Bluetooth, else a message. */
class PermissionResultCallback(val screen: DeviceConnectScreen, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result counts as denied, since all() over no values would return true.
        if (result.isNotEmpty() && result.values.all { it }) {
            screen.scanBluetoothDevices()
        } else {
            // A screen detached from its activity has nowhere to show the message, so nothing is
            // shown.
            val host = screen.activity ?: return
            FragmentNavigationUtils.showMessage(host, screen.getString(R.string.need_bluetooth_permission_launch))
        }
    }
}
