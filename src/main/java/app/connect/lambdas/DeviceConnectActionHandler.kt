/*
 * Dispatches the callbacks of DeviceConnectScreen, with type picking the branch and p1 cast to
 * that branch's argument type. Branches cover the Bluetooth flow (connecting or pairing a device,
 * filling the paired and discovered lists), the Wi-Fi flow (showing found devices, connecting
 * Android TV or Roku devices) and pairing-code entry. They reach back into the screen's binding,
 * adapters, bluetoothHelper and view model. UI changes run on the calling thread or on
 * Dispatchers.Main, while analytics events are launched on Dispatchers.IO and not awaited.
 */
package app.connect.lambdas

import com.zalnovex.universal.tv.remote.R
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.bluetooth.PairingFailedRunnable
import viewmodel.DeviceConnectViewModel
import androidx.navigation.ActionOnlyNavDirections
import databinding.LayoutLoadingBinding
import app.events.model.ConnectDevice
import navigation.FragmentNavigationUtils
import app.navigation.extensions.NavControllerUtils
import app.tv.TvHomeFragment
import app.tv.TvRemoteFragment
import app.util.CoreHelpers
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.ViewHelpers

// Callbacks of DeviceConnectScreen, selected by type.
class DeviceConnectActionHandler(
    val screen: DeviceConnectScreen,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // Type 0 gets a device name: the message is shown from a Main-dispatcher coroutine,
            // while the loading overlay is hidden right away without waiting for that message.
            0 -> {
                val deviceName = p1 as String
                CoroutineScope(Dispatchers.Main).launch(block = ShowMessageAction(screen, deviceName, null) as suspend CoroutineScope.() -> Unit)
                val binding = screen.binding
                if (binding != null) {
                    ViewHelpers.gone((binding.layoutBinding as LayoutLoadingBinding).root as ConstraintLayout)
                }
            }
            // Type 1 hands the ConnectDevice and the screen to WifiSuccessAction on the Main
            // dispatcher.
            1 -> {
                val deviceModel = p1 as ConnectDevice
                CoroutineScope(Dispatchers.Main).launch(block = WifiSuccessAction(deviceModel, null, screen) as suspend CoroutineScope.() -> Unit)
            }
            // Type 2 connects a known Bluetooth device; an active scan is stopped first, and a
            // null bluetoothHelper just skips that stop.
            2 -> {
                val device = p1 as BluetoothDevice
                if (screen.scanStarted) {
                    screen.bluetoothHelper?.stopScan()
                }
                val context = screen.requireContext()
                CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectionPairDevice", null) as suspend CoroutineScope.() -> Unit)
                screen.connectBluetoothDevice(device)
            }
            // Type 3 pairs a new device; unlike type 2 it needs bluetoothHelper to be non-null,
            // since the !! throws otherwise.
            3 -> {
                val device = p1 as BluetoothDevice
                if (screen.scanStarted) {
                    screen.bluetoothHelper!!.stopScan()
                }
                // The screen switches to its pairing-in-progress state before the bond request, so
                // that state shows while pairing runs.
                screen.updateConnectingState(0, screen.getString(R.string.pairing_in_progress))
                val context = screen.requireContext()
                CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectionPairNewDevice", null) as suspend CoroutineScope.() -> Unit)
                val helper = screen.bluetoothHelper!!
                val filter = IntentFilter()
                filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
                // The bond-state receiver is registered before createBond, so that state changes
                // caused by this request reach bondReceiver.
                helper.context.registerReceiver(helper.bondReceiver, filter)
                try {
                    // Pairing is started through the hidden createBond method.
                    device.javaClass.getMethod("createBond").invoke(device)
                } catch (e: Exception) {
                    // When createBond throws, the failure is posted to the helper's handler as a
                    // PairingFailedRunnable only if a connection listener is set; otherwise it is
                    // dropped.
                    if (helper.connectionListener != null) {
                        CoreHelpers.postCallback(helper.handler, helper.context, PairingFailedRunnable(0, helper, e))
                    }
                }
            }
            // Types 4 and 5 render the paired and discovered lists the same way. A null or empty
            // list shows the empty text and hides the list; anything else replaces the adapter's
            // devices, redraws it and shows the list.
            4 -> {
                val pairedDevices = p1 as List<*>?
                val binding = screen.binding
                if (pairedDevices == null || pairedDevices.isEmpty()) {
                    (binding?.pairEmptyText as TextView?)?.let { ViewHelpers.visible(it) }
                    (binding?.pairList as RecyclerView?)?.let { ViewHelpers.gone(it) }
                } else {
                    screen.pairDeviceAdapter?.let {
                        it.devices = pairedDevices
                        it.notifyDataSetChanged()
                    }
                    (binding?.pairEmptyText as TextView?)?.let { ViewHelpers.gone(it) }
                    (binding?.pairList as RecyclerView?)?.let { ViewHelpers.visible(it) }
                }
            }
            5 -> {
                val discoveredDevices = p1 as List<*>?
                val binding = screen.binding
                if (discoveredDevices == null || discoveredDevices.isEmpty()) {
                    (binding?.scanEmptyText as TextView?)?.let { ViewHelpers.visible(it) }
                    (binding?.scanList as RecyclerView?)?.let { ViewHelpers.gone(it) }
                } else {
                    screen.scanDeviceAdapter?.let {
                        it.devices = discoveredDevices
                        it.notifyDataSetChanged()
                    }
                    (binding?.scanEmptyText as TextView?)?.let { ViewHelpers.gone(it) }
                    (binding?.scanList as RecyclerView?)?.let { ViewHelpers.visible(it) }
                }
            }
            // Type 6 connects a Wi-Fi device by deviceType; any deviceType other than android_tv
            // or roku_tv does nothing.
            6 -> {
                val device = p1 as ConnectDevice
                val ip = device.ipAddress
                when (device.deviceType) {
                    "android_tv" -> {
                        val context = screen.requireContext()
                        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectWifiDevice", null) as suspend CoroutineScope.() -> Unit)
                        // The IP is stored in the static tvAddress fields of both TV fragments
                        // before the view model starts the connection.
                        TvRemoteFragment.tvAddress = ip
                        TvHomeFragment.tvAddress = ip
                        val viewModel = screen.viewModelLazy.value as DeviceConnectViewModel
                        viewModel.connectToDevice(screen.requireContext(), device)
                    }
                    "roku_tv" -> {
                        MainActivity.rokuConnected = true
                        // The IP, a URL of http plus the IP and port 8060, and the device name are
                        // stored in preferences; nothing is written when preferences is null.
                        RemoteApp.preferences?.putString("deviceIp", ip)
                        RemoteApp.preferences?.putString("deviceUrl", "http://$ip:8060")
                        RemoteApp.preferences?.putString("deviceName", device.deviceName)
                        val context = screen.requireContext()
                        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectRokuDevice", null) as suspend CoroutineScope.() -> Unit)
                        // With an interstitial loaded, navigation is deferred to
                        // ConnectionLayoutToggle type 0, which opens the same Roku remote
                        // destination as the direct branch.
                        if (screen.interstitialAd != null) {
                            screen.showInterstitialThen(true, ConnectionLayoutToggle(screen, 0))
                        } else {
                            val action = ActionOnlyNavDirections(R.id.action_deviceConnectScreen_to_rokuRemoteControl)
                            NavControllerUtils.navigate(FragmentNavigationUtils.findNavController(screen), action)
                        }
                    }
                }
            }
            // Type 7 updates the Wi-Fi list only when the screen was opened with connection type
            // connection-wifi, and there devices must not be null.
            7 -> {
                val devices = p1 as List<*>?
                if (screen.connectionArgs.connectionType == "connection-wifi") {
                    val binding = screen.binding
                    // An empty list shows the searching state: the empty layout, progress bar and
                    // searching text, with the scan layout and status icon hidden.
                    if (devices!!.isEmpty()) {
                        (binding?.wifiList as RecyclerView?)?.let { ViewHelpers.gone(it) }
                        (binding?.wifiEmptyLayout as LinearLayout?)?.let { ViewHelpers.visible(it) }
                        binding?.wifiIcon?.let { ViewHelpers.visible(it) }
                        binding?.statusIcon?.let { ViewHelpers.gone(it) }
                        binding?.scanLayout?.let { ViewHelpers.gone(it) }
                        binding?.wifiSearchLayout?.let { ViewHelpers.visible(it) }
                        (binding?.progressBar as ProgressBar?)?.let { ViewHelpers.visible(it) }
                        (binding?.statusText as TextView?)?.text = screen.getString(R.string.searching_devices)
                    } else {
                        (binding?.wifiList as RecyclerView?)?.let { ViewHelpers.visible(it) }
                        (binding?.wifiEmptyLayout as LinearLayout?)?.let { ViewHelpers.gone(it) }
                        binding?.wifiIcon?.let { ViewHelpers.visible(it) }
                        // A non-empty list replaces the adapter's devices and redraws it.
                        screen.deviceAdapter?.let {
                            it.devices = devices
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                // Any other type treats p1 as a pairing code string and sends it through the
                // screen's view model.
                val event = p1 as String
                screen.viewModelLazy.value as DeviceConnectViewModel
                screen.viewModel.sendPairingCode(event)
            }
        }
    }
}
