package com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote

import app.melletra.MelleTraViewModel
import app.remote.actions.RemoteControlScreenArgs
import app.tvremote.KeyCodeSendCoroutine
import com.sdk.remote.remote.Remotemessage.RemoteKeyCode
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The TV name the remote screen shows: its connecting_device_name argument. */
val RemoteControlScreenArgs.deviceName: String
    get() = connectingDeviceName ?: ""

/** The TV address the remote screen was opened for: its connecting_device_ip argument. */
val RemoteControlScreenArgs.deviceIp: String
    get() = connectingDeviceIp ?: ""

/**
 * A key of the Android TV remote screen: sent to the connected TV on the IO dispatcher (as the recovered
 * SendRemoteKeyAction does), nothing while no TV is connected.
 */
fun MelleTraViewModel.sendKey(keyCode: RemoteKeyCode?) {
    if (keyCode != null && MainActivity.isConnected) {
        CoroutineScope(Dispatchers.IO).launch(block = KeyCodeSendCoroutine(keyCode, null))
    }
}
