/*
 * Navigates from the Roku screen to device connection only while its status text equals the
 * disconnected string; a null binding gives a null text and so no navigation.
 */
package app.remote.actions

import androidx.navigation.fragment.NavHostFragment
import app.navigation.navigateTo
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl

internal class RokuReconnectCheck(private val control: RokuRemoteControl) {

    suspend operator fun invoke() {
        if (control.binding?.status?.text == control.getString(R.string.disconnected)) {
            val action = RemoteControlScreenToDeviceConnectAction()
            NavHostFragment.findNavController(control).navigateTo(action)
        }
    }
}
