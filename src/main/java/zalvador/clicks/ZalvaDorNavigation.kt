/*
 * Non-suspending action that chooses a destination from kind and navigates through
 * FlowUtils.navigate with the screen's NavController; RokuTvBrandClick passes kind 1.
 */
package zalvador.clicks

import com.zalnovex.universal.tv.remote.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.FlowUtils
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen

// kind 0 opens the remote control screen, any other value opens the Roku remote
class ZalvaDorNavigation(
    private val screen: ZalvaDorScreen,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Only exactly 0 builds ZalvaDorScreenToDeviceConnectScreen directions; every other
            // value, negatives included, falls through to the Roku action.
            0 -> FlowUtils.navigate(
                screen.findNavController(),
                ZalvaDorScreenToDeviceConnectScreen()
            )

            else -> FlowUtils.navigate(
                screen.findNavController(),
                ActionOnlyNavDirections(R.id.action_to_rokuRemoteControl)
            )
        }
    }
}
