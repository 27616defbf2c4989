/*
 * Handles the connection screen's try-again button. It logs its own analytics event in a new IO
 * coroutine, then hands showAdThen a BluetoothVisibilityAction built with code 5 instead of the
 * exit action's 6.
 */
package app.remote.actions

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent

class ConnectionRetryAction(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke() {
        val context = control.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ConnectionTryAgainBtn"))
        control.showAdThen(BluetoothVisibilityAction(control, 5))
    }
}
