/*
 * Subscribes a Bluetooth remote screen to connection-state updates by collecting a flow into a
 * StateEventCollector built with the control and the caller's scope.
 */
package app.remote.actions

import android.os.Build
import app.bluetooth.ConnectionEvent
import app.dispatch.StateEventCollector
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class BluetoothConnectCollector(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val main = control.requireActivity() as MainActivity
        val viewModel = main.viewModel
        // Only API 28 and later read the connector's live connectionState. The fallback
        // MutableStateFlow never emits again, so collecting it suspends until the calling
        // coroutine is cancelled.
        val flowToCollect = if (Build.VERSION.SDK_INT >= 28) {
            viewModel.repository.repository.connector.connectionState
        } else {
            // Older Android versions only get a fixed default status
            MutableStateFlow(ConnectionEvent())
        }
        flowToCollect.collect(StateEventCollector(2, control, coroutineScope))
    }
}
