package app.tvremote

import android.content.Context
import app.remoteclient.ClientListener
import app.remoteclient.TvClient
import com.zalnovex.universal.tv.remote.RemoteApp
import connection.ConnectionState
import model.DeviceInfo
import viewmodel.DeviceConnectViewModel

/**
 * The connect screen's Android-TV connection (DeviceConnectViewModel.client) over the remote client:
 * it connects to the picked TV, asks for the pairing code when the TV shows one (PAIRING opens the
 * pairing dialog), passes the typed code on (an empty code is the dialog's cancel), and once the
 * session is up makes it the one TvAndroidManager sends keys, app links and text on, with the TV's
 * name and address stored where the background sender reads them.
 */
class AndroidTvConnection : DeviceConnectViewModel.Client {
    @Volatile
    private var pending: TvClient? = null

    override fun connect(context: Context, device: DeviceInfo, events: DeviceConnectViewModel.Events) {
        pending?.takeIf { it !== TvAndroidManager.client }?.disconnect()
        val client = TvClient(context)
        pending = client
        client.connect(device.deviceName, device.ipAddress, true, object : ClientListener {
            override fun onSecretRequested() = events.onState(ConnectionState.PAIRING)

            override fun onError(message: String) {
                events.onMessage(message)
                // A wrong code leaves the pairing waiting for another one: the dialog comes back.
                events.onState(if (client.isPairing) ConnectionState.PAIRING else ConnectionState.FAILED)
            }

            override fun onConnected() {
                val previous = TvAndroidManager.client
                if (previous !== client) previous?.disconnect()
                TvAndroidManager.client = client
                TvAndroidManager.connected = true
                RemoteApp.preferences?.putString("deviceName", device.deviceName)
                RemoteApp.preferences?.putString("deviceIp", device.ipAddress)
                events.onState(ConnectionState.CONNECTED)
                events.onConnected(device)
            }

            override fun onDisconnected() {
                if (TvAndroidManager.client === client) TvAndroidManager.connected = false
            }
        })
    }

    override fun sendPairingCode(code: String) {
        val client = pending ?: return
        if (code.isEmpty()) client.cancelPairing() else client.sendSecret(code)
    }
}
