/*
 * Sends the left-key HID report through the main activity's view model every 100 ms while the
 * control's keyHeld is true.
 */
package app.remote.actions

import app.hid.KeyReports
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.delay

class BluetoothLeftRepeatLoop(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke() {
        // A null or false keyHeld ends the loop, even before the first send.
        while (control.keyHeld.value == true) {
            (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.leftReport.value as ByteArray)
            delay(100)
        }
    }
}
