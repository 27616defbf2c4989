/*
 * Handles the connection screen's exit button. It logs an analytics event in a new IO coroutine,
 * then hands showAdThen a BluetoothVisibilityAction built with code 6.
 */
package app.remote.actions

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent

class ConnectionExitAction(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke() {
        val context = control.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectionExitBtn"))
        control.showAdThen(BluetoothVisibilityAction(control, 6))
    }
}
