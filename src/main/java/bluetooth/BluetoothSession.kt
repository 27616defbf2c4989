package bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.dispatch.DispatchRunnable
import bindings.BluetoothDeviceCallback

/**
 * The connect screen's Bluetooth: the adapter, its state receiver (adapter on/off, handled by
 * DispatchRunnable kind 7), the scan for new devices (refresh/stopScan) and the bond receiver that
 * follows a pairing started from the scanned list. The screen sets the adapter, registers the state
 * receiver and lists the bonded devices itself.
 */
class BluetoothSession(var activity: FragmentActivity) {
    val context: Context get() = activity

    var postToUiThread: Boolean = false

    /** The screen the session reports to (also read as host). */
    var screenHost: BluetoothSessionHost? = null

    /** Gets the devices the scan finds and the end of a pairing. */
    var deviceCallback: BluetoothDeviceCallback? = null

    var stateReceiverRegistered: Boolean = false

    /** Set when the user declined to turn Bluetooth on, so the screen does not ask again on every resume. */
    var enableDeclined: Boolean = false

    var bluetoothAdapter: BluetoothAdapter? = null

    val adapter: BluetoothAdapter get() = bluetoothAdapter!!

    val host: BluetoothSessionHost get() = screenHost!!

    /** Told when a pairing could not be started. */
    var connectionListener: ((Exception) -> Unit)? = null

    val handler: Handler = Handler(Looper.getMainLooper())

    private var scanReceiverRegistered = false

    val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            DispatchRunnable(BluetoothEvent(this@BluetoothSession), state, 7).run()
        }
    }

    val bondReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) return
            val device = deviceOf(intent) ?: return
            when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                BluetoothDevice.BOND_BONDED -> {
                    unregisterBondReceiver()
                    deviceCallback?.onBonded(device)
                }
                BluetoothDevice.BOND_NONE -> {
                    unregisterBondReceiver()
                    deviceCallback?.onBondFailed()
                }
            }
        }
    }

    private val scanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothDevice.ACTION_FOUND -> deviceOf(intent)?.let { deviceCallback?.invoke(it) }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    screenHost?.screen?.let {
                        it.scanStarted = false
                        it.updateScanState(1, "")
                    }
                }
            }
        }
    }

    /** Scans for devices that are not paired yet; each found one goes to deviceCallback. */
    @SuppressLint("MissingPermission")
    fun refresh() {
        val adapter = bluetoothAdapter ?: return
        if (!scanReceiverRegistered) {
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            context.registerReceiver(scanReceiver, filter)
            scanReceiverRegistered = true
        }
        try {
            if (adapter.isDiscovering) adapter.cancelDiscovery()
            if (adapter.startDiscovery()) {
                screenHost?.screen?.let {
                    it.scanStarted = true
                    it.updateScanState(0, "")
                }
            }
        } catch (e: SecurityException) {
            Log.e("BluetoothSession", "scan not permitted", e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        try {
            bluetoothAdapter?.cancelDiscovery()
        } catch (e: SecurityException) {
            Log.e("BluetoothSession", "stop scan not permitted", e)
        }
        screenHost?.screen?.scanStarted = false
    }

    fun onDestroy() {
        stopScan()
        if (scanReceiverRegistered) {
            runCatching { context.unregisterReceiver(scanReceiver) }
            scanReceiverRegistered = false
        }
        unregisterBondReceiver()
    }

    private fun unregisterBondReceiver() {
        // The screen registers the bond receiver before each pairing; unregistering one that is not
        // registered throws, which is ignored.
        runCatching { context.unregisterReceiver(bondReceiver) }
    }

    private fun deviceOf(intent: Intent): BluetoothDevice? =
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
}
