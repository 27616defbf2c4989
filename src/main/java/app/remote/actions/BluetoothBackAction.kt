/*
 * Handles the Bluetooth remote's back button. It logs an analytics event in a new IO coroutine
 * without waiting for it, then posts a navigate-back MessageEvent on the default EventBus.
 */
package app.remote.actions

import events.MessageEvent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent

class BluetoothBackAction(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke() {
        val context = control.requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "BluetoothRemoteBackBtn"))
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("navigate-back"))
    }
}
