/*
 * Routes the select and directional gestures from BaseRemoteAction to the target chosen by mode.
 * In mode 0, each handler raises keyHeld, launches the matching repeat loop in the control's
 * lifecycleScope, clears keyHeld and sends a release report. Other modes send the matching ECP key
 * to the Roku control. Select is the only gesture with extra steps in each branch.
 */
package app.remote.actions

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.base.RemoteTarget
import app.dispatch.NoOpCallback
import app.gesture.BaseRemoteAction
import app.hid.KeyReports
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import com.wseemann.ecp.core.KeyPressKeyValues
import kotlinx.coroutines.launch

/**
 * Forwards select and directional input to a Bluetooth remote (mode 0)
 * or to a Roku remote (any other mode).
 */
class RemoteKeyAction(
    private val target: RemoteTarget,
    context: Context,
    private val mode: Int) : BaseRemoteAction(context) {
    /**
     * Mode 0 adds showAdThen with NoOpCallback(11) after the release. Other modes follow the
     * SELECT key with performAction(ResourceValues(4)).
     */
    override fun onPress() {
        when (mode) {
            0 -> {
                // Each cast throws ClassCastException if the target's type does not match the
                // mode.
                val control = target as BluetoothRemoteControl
                // Raised before the launch so the loop's first keyHeld check can pass.
                control.keyHeld.value = true
                control.lifecycleScope.launch { BluetoothSelectRepeatLoop(control)() }
                // Cleared right after launching, without waiting for the loop, so it stops at the
                // first keyHeld check that follows this line unless something sets the flag true
                // again.
                control.keyHeld.value = false
                (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.releaseReport())
                control.showAdThen(NoOpCallback(11))
            }
            else -> {
                (target as RokuRemoteControl).sendKey(KeyPressKeyValues.SELECT)
                (target as RokuRemoteControl).performAction(ResourceValues(4))
            }
        }
    }

    /**
     * Same Bluetooth sequence as onPress but with the down loop and no showAdThen. Other modes
     * send only DOWN.
     */
    override fun onDown() {
        when (mode) {
            0 -> {
                val control = target as BluetoothRemoteControl
                control.keyHeld.value = true
                control.lifecycleScope.launch { BluetoothDownRepeatLoop(control)() }
                control.keyHeld.value = false
                (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.releaseReport())
            }
            else -> (target as RokuRemoteControl).sendKey(KeyPressKeyValues.DOWN)
        }
    }

    /**
     * Same as onDown, using the left loop and the LEFT key.
     */
    override fun onLeft() {
        when (mode) {
            0 -> {
                val control = target as BluetoothRemoteControl
                control.keyHeld.value = true
                control.lifecycleScope.launch { BluetoothLeftRepeatLoop(control)() }
                control.keyHeld.value = false
                (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.releaseReport())
            }
            else -> (target as RokuRemoteControl).sendKey(KeyPressKeyValues.LEFT)
        }
    }

    /**
     * Same as onDown, using the right loop and the RIGHT key.
     */
    override fun onRight() {
        when (mode) {
            0 -> {
                val control = target as BluetoothRemoteControl
                control.keyHeld.value = true
                control.lifecycleScope.launch { BluetoothRightRepeatLoop(control)() }
                control.keyHeld.value = false
                (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.releaseReport())
            }
            else -> (target as RokuRemoteControl).sendKey(KeyPressKeyValues.RIGHT)
        }
    }

    /**
     * Same as onDown, using the up loop and the UP key.
     */
    override fun onUp() {
        when (mode) {
            0 -> {
                val control = target as BluetoothRemoteControl
                control.keyHeld.value = true
                control.lifecycleScope.launch { BluetoothUpRepeatLoop(control)() }
                control.keyHeld.value = false
                (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.releaseReport())
            }
            else -> (target as RokuRemoteControl).sendKey(KeyPressKeyValues.UP)
        }
    }
}
