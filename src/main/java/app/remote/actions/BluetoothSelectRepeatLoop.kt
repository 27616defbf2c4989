/*
 * Sends the select key report through the activity's view model while the control's keyHeld flag
 * reads true; a false or null flag at the first check sends nothing.
 */
package app.remote.actions

import app.hid.KeyReports
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.delay

class BluetoothSelectRepeatLoop(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke() {
        // Resend the report every 100 ms while the flag is set
        while (control.keyHeld.value == true) {
            (control.requireActivity() as MainActivity).viewModel.sendReport(KeyReports.selectReport.value as ByteArray)
            // Since delay is cancellable, cancelling the calling coroutine also ends the loop
            // here.
            delay(100)
        }
    }
}
