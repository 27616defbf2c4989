/*
 * Passes a BluetoothVisibilityAction with code 7 to showAdThen only while the status text equals
 * the auto string. A null binding or status text makes the comparison false, so nothing happens.
 */
package app.remote.actions

import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl

class ConnectionStatusCheck(private val control: BluetoothRemoteControl) {
    suspend operator fun invoke() {
        if (control.binding?.statusText?.text == control.getString(R.string.auto)) {
            control.showAdThen(BluetoothVisibilityAction(control, 7))
        }
    }
}
