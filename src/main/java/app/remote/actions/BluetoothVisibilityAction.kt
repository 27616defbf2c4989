/*
 * Maps an integer mode to one UI step on the Bluetooth remote screen: going to the device
 * connection screen, switching a flipper child and fading in its panel, starting the HID
 * connection, or showing the disconnected state. Instances are plain function objects, so a caller
 * such as the connection dialog can hold one and run it later.
 */
package app.remote.actions

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.dispatch.NoOpCallback
import app.navigation.navigateTo
import app.util.CoreHelpers
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import app.ui.ViewHelpers

internal class BluetoothVisibilityAction(private val mode: Int, private val control: BluetoothRemoteControl) : () -> Unit {

    /** The screen first, as the retry, exit and status actions pass it. */
    constructor(control: BluetoothRemoteControl, mode: Int) : this(mode, control)

    override fun invoke() {
        when (mode) {
            // Mode 0 and any value outside 1 to 6 take the same route to the device connection
            // screen.
            0 -> {
                val action = BluetoothRemoteControlToDeviceConnectAction()
                NavHostFragment.findNavController(control).navigateTo(action)
            }
            1 -> {
                // Each fade-in step picks the flipper child before the fade, and each !! throws a
                // NullPointerException if the binding or that panel is null.
                control.binding?.flipperA?.displayedChild = 0
                CoreHelpers.fadeIn((control.binding?.panelA?.contentLayout as ConstraintLayout?)!!, NoOpCallback(6))
            }

            2 -> {
                control.binding?.flipperA?.displayedChild = 1
                CoreHelpers.fadeIn(
                    (control.binding?.panelB?.mainLayout as ConstraintLayout?)!!,
                    NoOpCallback(5),
                )
            }

            3 -> {
                control.binding?.flipperB?.displayedChild = 0
                CoreHelpers.fadeIn(
                    control.binding?.panelC!!,
                    NoOpCallback(8),
                )
            }

            4 -> {
                control.binding?.flipperB?.displayedChild = 1
                CoreHelpers.fadeIn(
                    control.binding?.panelD?.innerLayout!!,
                    NoOpCallback(7),
                )
            }
            5 -> {
                (control.requireActivity() as MainActivity).startBluetoothHid(control.args.getBluetoothDevice())
                control.showConnectingState()
            }
            6 -> {
                // Clearing both the shared flag and this screen's device makes later presses count
                // as unconnected, so a release shows the connection dialog instead of sending
                // reports.
                MainActivity.isConnected = false
                control.connectedDevice = null
                control.binding?.status?.text = control.getString(R.string.disconnected)
                Log.e(control.logTag, "onEvent: Constants.BLUETOOTH_CONNECTED")
                control.binding?.also { ViewHelpers.gone(it.panelE.connectedLayout as ConstraintLayout) }
                control.binding?.also { ViewHelpers.visible(it.disconnectedView) }
            }
            else -> {
                val action = BluetoothRemoteControlToDeviceConnectAction()
                NavHostFragment.findNavController(control).navigateTo(action)
            }
        }
    }
}
