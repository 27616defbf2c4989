package app.connect.lambdas

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.NavDirections
import app.list.AppListAdapter
import app.tv.TvHomeFragment
import app.util.CoreHelpers
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import viewmodel.DeviceConnectViewModel

/** From the connect screen to the Android-TV remote, with the TV's name and address. */
data class ToRemoteControlAction(val connectingDeviceName: String, val connectingDeviceIp: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceConnectScreen_to_remoteControlScreen

    override fun getArguments(): Bundle = Bundle().apply {
        putString("connecting_device_name", connectingDeviceName)
        putString("connecting_device_ip", connectingDeviceIp)
    }
}

/** Opens the Bluetooth remote for a picked device. */
fun DeviceConnectScreen.connectBluetoothDevice(device: BluetoothDevice) = onBluetoothDevicePicked(device)

/** Starts (0) or ends the refresh/connecting state, with an optional message. */
fun DeviceConnectScreen.updateConnectingState(state: Int, message: String) = updateScanState(state, message)

/** The screen's view model, as its handlers reach it. */
val DeviceConnectScreen.viewModelLazy: Lazy<DeviceConnectViewModel> get() = lazyOf(viewModel)

/** The loaded interstitial, or null while none has loaded. */
val DeviceConnectScreen.interstitialAd: Any? get() = if (interAdEnabled) injectionContainer.interstitialAd else null

/** The list adapter's rows, as the connect screen's handlers set them. */
var AppListAdapter.devices: List<*>
    get() = items
    set(value) {
        @Suppress("UNCHECKED_CAST")
        items = value as List<Any>
    }

/** Runs the button animation (R.anim.button_anim) on view, then listener. */
fun CoreHelpers.Companion.bindLayout(activity: Activity, view: LinearLayout, listener: () -> Unit) {
    val animation = AnimationUtils.loadAnimation(activity, R.anim.button_anim)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) = listener()
    })
    view.startAnimation(animation)
}

/** Posts r to handler. */
fun CoreHelpers.Companion.postCallback(handler: Handler, @Suppress("UNUSED_PARAMETER") context: Context, r: Runnable) {
    handler.post(r)
}

private var voiceTvAddress: String? = null

/** The TV's address for the voice-search screen, set when an Android TV is picked. */
var TvHomeFragment.Companion.tvAddress: String?
    get() = voiceTvAddress
    set(value) {
        voiceTvAddress = value
    }
