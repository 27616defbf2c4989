package viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import connection.ConnectionState
import model.DeviceInfo

/**
 * The connect screen's Android-TV connection:
 * connectToDevice starts connecting to a found TV; the state (connecting, pairing code wanted,
 * connected, failed) comes back in connectionState, a message for the user in userMessage, and
 * the connected device in connectedDevice. sendPairingCode passes the pairing code the user typed.
 *
 * The remote protocol itself (pairing and the TLS client) is the Android-TV client's: it plugs in as
 * [client] (AndroidTvConnection). Without one, a connection attempt reports FAILED with a message.
 */
class DeviceConnectViewModel : ViewModel() {

    /** What the Android-TV client offers the view model. */
    interface Client {
        /** Connects to device; reports through [events]. */
        fun connect(context: Context, device: DeviceInfo, events: Events)

        /** The pairing code the user typed. */
        fun sendPairingCode(code: String)
    }

    /** How the client reports back. Callable from any thread. */
    interface Events {
        fun onState(state: ConnectionState)
        fun onMessage(text: String)
        fun onConnected(device: DeviceInfo)
    }

    val connectionState = EventLiveData<ConnectionState>()
    val userMessage = EventLiveData<String>()
    val connectedDevice = EventLiveData<DeviceInfo>()

    /**
     * One connection's reports: an observer added later (the connect screen's view made anew when the
     * user comes back to it) gets only what happens after, not the last report again.
     */
    class EventLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            super.observe(owner) { if (version > since) observer.onChanged(it) }
        }
    }

    private val events = object : Events {
        override fun onState(state: ConnectionState) = connectionState.postValue(state)
        override fun onMessage(text: String) = userMessage.postValue(text)
        override fun onConnected(device: DeviceInfo) = connectedDevice.postValue(device)
    }

    fun connectToDevice(context: Context, device: DeviceInfo) {
        connectionState.value = ConnectionState.CONNECTING
        val c = client
        if (c == null) {
            connectionState.value = ConnectionState.FAILED
            userMessage.value = "Could not connect to ${device.deviceName ?: device.ipAddress ?: "the TV"}"
            return
        }
        c.connect(context.applicationContext, device, events)
    }

    /** The pairing code the user typed in the pairing dialog. */
    fun sendPairingCode(code: String) {
        client?.sendPairingCode(code)
    }

    companion object {
        /** The Android-TV remote client (app.tvremote.AndroidTvConnection over the TLS remote client). */
        @JvmStatic
        var client: Client? = app.tvremote.AndroidTvConnection()
    }
}
