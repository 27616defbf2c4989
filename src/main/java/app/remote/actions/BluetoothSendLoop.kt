package app.remote.actions

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.delay

internal class BluetoothSendLoop(private val control: BluetoothRemoteControl, private val payload: ByteArray) {

    // Resends the payload every 100 ms for as long as the state stays true.
    suspend operator fun invoke() {
        // The flag is checked before each send, so nothing is sent if it is already false.
        // Stopping can lag up to 100 ms. Cancelling at delay also ends the loop.
        while (control.keyHeld.value == true) {
            (control.requireActivity() as MainActivity).viewModel.send(payload)
            delay(100L)
        }
    }
}
