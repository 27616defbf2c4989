/*
 * Switches DeviceConnectScreen between connection states by type. Type 0 navigates to the Roku
 * remote control destination, 1 swaps the Wi-Fi empty layout for the connecting layout, and any
 * other value swaps the connecting layout for the connected one.
 */
package app.connect.lambdas

import com.zalnovex.universal.tv.remote.R
import android.widget.LinearLayout
import androidx.navigation.ActionOnlyNavDirections
import navigation.FragmentNavigationUtils
import app.navigation.extensions.NavControllerUtils
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import app.ui.ViewHelpers

class ConnectionLayoutToggle(
    val screen: DeviceConnectScreen,
    val type: Int
) : Function0<Unit> {

    /**
     * Layout steps go through the nullable binding, so each one is skipped when the screen's view
     * is gone. The type 0 branch is what DeviceConnectActionHandler hands to showInterstitialThen
     * for Roku devices, so navigation happens after the ad.
     */
    override fun invoke() {
        when (type) {
            0 -> {
                val action = ActionOnlyNavDirections(R.id.action_deviceConnectScreen_to_rokuRemoteControl)
                NavControllerUtils.navigate(FragmentNavigationUtils.findNavController(screen), action)
            }
            1 -> {
                // wifiEmptyLayout hidden, connectingLayout shown
                (screen.binding?.wifiEmptyLayout as LinearLayout?)?.let { ViewHelpers.gone(it) }
                (screen.binding?.connectingLayout as LinearLayout?)?.let { ViewHelpers.visible(it) }
            }
            else -> {
                // connectingLayout hidden, connectedLayout shown
                (screen.binding?.connectingLayout as LinearLayout?)?.let { ViewHelpers.gone(it) }
                (screen.binding?.connectedLayout as LinearLayout?)?.let { ViewHelpers.visible(it) }
            }
        }
    }
}
