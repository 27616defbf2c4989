/*
 * Runs one of several deferred actions on a single target object with an integer code, and kind
 * chooses the action. The secondary constructors fix the kind for their target type: a
 * ListenerHolder gives 8, a PlayerController gives 2, and a callback list gives 5 after the list
 * is copied. run() casts target to the type its kind expects, so a target paired with the wrong
 * kind fails with ClassCastException when run, not when constructed. Kind 8 and any value outside
 * 0 to 7 go to the listener-holder branch.
 */
package app.dispatch

import binding.DeviceCallbackHolder
import bluetooth.BluetoothEvent
import bluetooth.BluetoothSession
import cast.CastSession
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.google.android.gms.common.api.internal.H_2
import com.google.android.material.datepicker.k
import device.DeviceCallback
import event.LogEvent
import h0.g_2
import navigation.FragmentNavigationUtils
import player.PlayerController
import telemetry.PlatformLog
import telemetry.Telemetry
import whisper.ListenerHolder
import whisperlink.WhisperLink
import whisperlink.WhisperListener
import android.util.Log
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds no mutable state of its own, so each run reads the same three constructor values.
 */
class DispatchRunnable(
    val target: Any,
    val arg: Int,
    val kind: Int // selects the action run() performs
) : Runnable {

    /**
     * The third argument is ignored and kind is always 8, which run() handles in its else branch.
     */
    constructor(holder: ListenerHolder, arg: Int, ignored: Int) : this(holder as Any, arg, 8)

    constructor(arg: Int, controller: PlayerController) : this(controller, arg, 2)

    /**
     * The list is copied at construction, so later changes to the caller's list do not change
     * which callbacks run, and a null list throws at once; the Throwable is not stored.
     */
    constructor(list: List<*>?, arg: Int, error: Throwable?) : this(copyCallbacks(list), arg, 5)

    override fun run() {
        val obj = target
        val code = arg
        when (kind) {
            0 -> {
                // A null callback in the holder makes this branch do nothing.
                val callback = (obj as DeviceCallbackHolder).callback as DeviceCallback?
                callback?.onEvent(code)
            }

            1 -> {
                val session = obj as CastSession
                session.listener.onApplicationDisconnected(code)
            }

            2 -> {
                val controller = obj as PlayerController
                controller.onStateChanged(code)
            }

            3 -> {
                val api = obj as H_2
                api.g(code)
            }

            4 -> {
                val picker = obj as k
                picker.f0.smoothScrollToPosition(code)
            }

            5 -> {
                // This cast matches the ArrayList that copyCallbacks produces.
                val list = obj as ArrayList<g_2>
                val size = list.size
                // Code 1 calls b() on every element, and any other code, such as 0 or 2, calls a()
                // instead; size is read once before the loop.
                if (code != 1) {
                    var i = 0
                    while (i < size) {
                        list[i].a()
                        i++
                    }
                } else {
                    var i = 0
                    while (i < size) {
                        list[i].b()
                        i++
                    }
                }
            }

            6 -> {
                // Code -1 only logs, code 0 shows the not-enabled message, and any other code does
                // nothing.
                if (code == -1) {
                    Log.d("Bluetooth", "User enabled Bluetooth")
                } else if (code == 0) {
                    val session = obj as BluetoothSession
                    val device = session.host.screen as DeviceConnectScreen
                    val hostActivity = device.hostActivity
                    // When the screen has no host activity, the message is skipped without error.
                    if (hostActivity != null) {
                        val string = device.getString(R.string.bt_not_enabled_leaving)
                        FragmentNavigationUtils.showMessage(hostActivity, string)
                    }
                }
            }

            7 -> {
                val event = obj as BluetoothEvent
                val bluetooth = event.session
                when (code) {
                    10 -> bluetooth.host.javaClass

                    11 -> bluetooth.host.javaClass

                    // Code 12 replaces pairDevices with a fresh list of the adapter's bonded
                    // devices and enables the action button, code 13 disables the button, and
                    // codes outside 10 to 13 do nothing.
                    12 -> {
                        val device = bluetooth.host.screen as DeviceConnectScreen
                        // The !! throws if the screen has no bluetoothHelper.
                        val helper = device.bluetoothHelper!!
                        helper.javaClass
                        val paired = ArrayList(helper.adapter.getBondedDevices())
                        device.pairDevices.value = paired
                        val binding = device.binding
                        // binding is null when the screen's view is gone, and the button update is
                        // then skipped.
                        if (binding != null) {
                            binding.actionButton.isEnabled = true
                        }
                    }

                    13 -> {
                        val device = bluetooth.host.screen as DeviceConnectScreen
                        val binding = device.binding
                        if (binding != null) {
                            binding.actionButton.isEnabled = false
                        }
                    }

                    else -> { /* no-op */
                    }
                }
            }

            else -> { // 8 — WhisperLinkPlatformListener
                val holder = obj as ListenerHolder
                // The copy-on-write set's iterator walks a snapshot, so listeners added or removed
                // during dispatch do not affect this pass.
                val iterator = (holder.listeners as CopyOnWriteArraySet<*>).iterator()
                while (iterator.hasNext()) {
                    val whisperListener = iterator.next() as WhisperListener
                    try {
                        when (code) {
                            1 -> {
                                whisperListener.javaClass
                                // This runs once per listener, so with three registered listeners,
                                // code 1 records three TagUnset events.
                                Telemetry.track("TagUnset", LogEvent(10))
                            }

                            2 -> whisperListener.javaClass

                            3 -> {
                                whisperListener.javaClass
                                val callback = WhisperLink.discoveryCallback
                                if (callback != null) {
                                    // A failing discovery callback is logged here and does not
                                    // reach the per-listener catch below.
                                    try {
                                        callback.discoveryFailure()
                                    } catch (x: Exception) {
                                        Log.e(
                                            "WPControllerAdapter",
                                            "Exception in client discovery failure callback", x
                                        )
                                    }
                                }
                            }

                            4 -> whisperListener.javaClass

                            else -> { /* no-op */
                            }
                        }
                    } catch (ex: Exception) {
                        // Catching per listener keeps one failing listener from stopping delivery
                        // to the rest.
                        PlatformLog.error("WhisperLinkPlatform", "WhisperLinkPlatformListener error", ex)
                    }
                }
            }
        }
    }

    private companion object {
        // Copies the callbacks after checking that the list is present
        fun copyCallbacks(list: List<*>?): ArrayList<Any?> {
            // requireNonNull throws NullPointerException with this message for null, so the !!
            // below never fails.
            Objects.requireNonNull(list, "initCallbacks cannot be null")
            return ArrayList(list!!)
        }
    }
}
