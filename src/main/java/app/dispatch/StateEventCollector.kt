/*
 * Applies one step to each emitted value, chosen by kind, with untyped target and payload cast as
 * each kind needs. Kind 0 narrows invalidated tables to watched names, and kind 1 maps stored
 * preferences to a SettingsValue. Kind 2 drives the Bluetooth remote screen from connection
 * events, and kind 3 forwards events to an EventDispatcher. Any other kind runs a block and then
 * re-emits. A mismatched target or payload fails with ClassCastException.
 */
package app.dispatch

import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsLogger
import app.pro.ProUpgradeLauncher
import app.bluetooth.ConnectionEvent
import app.events.DispatchedEvent
import app.events.EventDispatcher
import app.events.EventSource
import app.remote.actions.SaveBluetoothDeviceAction
import app.settings.SettingsKeys
import app.settings.SettingsValue
import app.storage.StoredPreferences
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.ViewHelpers

class StateEventCollector : FlowCollector<Any?> {
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * This constructor always sets kind 4, which lands in the else branch of emit.
     */
    constructor(target: FlowCollector<Any?>, block: suspend (Any?) -> Unit) {
        this.kind = 4
        this.target = target
        this.payload = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keep only the watched table names that were invalidated
                val tables = value as Set<String>
                // Matching ignores case but keeps the watched spelling. For example, watched
                // "Users" with invalidated {"users"} emits {"Users"}, and the set holds one entry
                // even when several names match.
                val retained = mutableSetOf<String>()
                for (candidate in payload as Array<String>) {
                    for (observed in tables) {
                        if (candidate.equals(observed, ignoreCase = true)) {
                            retained += candidate
                        }
                    }
                }
                // Nothing is emitted when no watched table changed.
                if (retained.isNotEmpty()) {
                    (target as FlowCollector<Set<String>>).emit(retained)
                }
            }
            1 -> {
                // A missing key gives SettingsValue(null), while a stored value that is not a
                // String fails the cast.
                val preferences = value as StoredPreferences
                (target as FlowCollector<Any?>).emit(SettingsValue(preferences.get(SettingsKeys.valueKey) as String?))
            }
            2 -> {
                // target is the fragment and payload is the scope for the save action. Each UI
                // step goes through binding?.let, so it is skipped while binding is null.
                val control = target as BluetoothRemoteControl
                // States outside 0..3 have no effect.
                when ((value as ConnectionEvent).state) {
                    // disconnected
                    0 -> {
                        // Restores the waiting view: the status container, connect action and icon
                        // are shown, while the spinner and the remote are hidden.
                        BluetoothRemoteControl.clearConnectingState(control)
                        Log.e(control.logTag, "onEvent: Constants.BLUETOOTH_DISCONNECTED")
                        AnalyticsLogger.logEvent(control.requireContext(), "BluetoothDeviceDisconnect")
                        control.binding?.let { ViewHelpers.visible(it.connectionStatus.statusContainer as ConstraintLayout) }
                        control.binding?.let { ViewHelpers.visible(it.connectionStatus.connectAction as LinearLayout) }
                        control.binding?.let { ViewHelpers.gone(it.connectionStatus.progressBar as ProgressBar) }
                        control.binding?.let { ViewHelpers.visible(it.connectionStatus.statusIcon as ImageView) }
                        control.binding?.let { ViewHelpers.gone(it.remoteLayout) }
                        // If hostContext is null, the status text is set to null, which leaves it
                        // empty.
                        control.binding?.let {
                            (it.connectionStatus.statusText as TextView).text =
                                control.hostContext?.getString(R.string.txtWaitingForDevice)
                        }
                    }
                    // connecting
                    1 -> {
                        // Shows the spinner in place of the icon and connect action; unlike the
                        // other states, this one does not clear the connecting state.
                        AnalyticsLogger.logEvent(control.requireContext(), "BluetoothDeviceConnecting")
                        Log.e(control.logTag, "onEvent: Constants.BLUETOOTH_CONNECTING")
                        control.binding?.let { ViewHelpers.visible(it.connectionStatus.statusContainer as ConstraintLayout) }
                        control.binding?.let { ViewHelpers.gone(it.connectionStatus.connectAction as LinearLayout) }
                        control.binding?.let { ViewHelpers.visible(it.connectionStatus.progressBar as ProgressBar) }
                        control.binding?.let { ViewHelpers.gone(it.connectionStatus.statusIcon as ImageView) }
                        control.binding?.let { ViewHelpers.gone(it.remoteLayout) }
                        control.binding?.let {
                            (it.connectionStatus.statusText as TextView).text =
                                control.hostContext?.getString(R.string.txtConnectingDevice)
                        }
                    }
                    // connected
                    2 -> {
                        BluetoothRemoteControl.clearConnectingState(control)
                        MainActivity.isDeviceConnected = true
                        Log.e(control.logTag, "onEvent: Constants.BLUETOOTH_CONNECTED")
                        control.binding?.let { ViewHelpers.gone(it.connectionStatus.statusContainer as ConstraintLayout) }
                        // After the remote is shown, the device is saved in a coroutine on the
                        // payload scope, so emit does not wait for the save.
                        control.binding?.let { ViewHelpers.visible(it.remoteLayout) }
                        (payload as CoroutineScope).launch(block = SaveBluetoothDeviceAction(control, null) as suspend CoroutineScope.() -> Unit)
                        // Premium users are sent to ProUpgradeLauncher with the host activity;
                        // other users get an ad.
                        if (AnalyticsLogger.isPremium) {
                            val host = control.requireActivity()
                            ProUpgradeLauncher.open(host)
                        } else {
                            control.showAd(NoOpCallback(10))
                        }
                    }
                    // disconnecting
                    3 -> {
                        // Only clears the state and logs; the view is left unchanged.
                        BluetoothRemoteControl.clearConnectingState(control)
                        AnalyticsLogger.logEvent(control.requireContext(), "BluetoothDeviceDisconnecting")
                        Log.e(control.logTag, "onEvent: Constants.STATE_DISCONNECTING")
                    }
                }
            }
            // payload is the EventSource passed along with each event.
            3 -> (target as EventDispatcher).dispatch(payload as EventSource, value as DispatchedEvent)
            else -> {
                // The block finishes before the value is emitted downstream, and an exception from
                // the block stops the emit.
                val downstream = target as FlowCollector<Any?>
                (payload as suspend (Any?) -> Unit).invoke(value)
                downstream.emit(value)
            }
        }
    }
}
