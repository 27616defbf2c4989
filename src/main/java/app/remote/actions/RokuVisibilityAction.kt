/*
 * Maps an integer mode to a UI step on the Roku remote screen: modes 0 to 3 each pick a child of
 * one of two flippers and fade in the matching panel, and any other mode goes to device connection
 * unless already connected.
 */
package app.remote.actions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.dispatch.NoOpCallback
import app.navigation.navigateTo
import app.util.CoreHelpers
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl

internal class RokuVisibilityAction(private val mode: Int, private val control: RokuRemoteControl) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Modes 0 and 1 drive the first flipper, and 2 and 3 the second; each !! throws a
                // NullPointerException when the binding or panel is null.
                control.binding?.flipper?.displayedChild = 0
                CoreHelpers.fadeIn(
                    (control.binding?.panelA?.contentLayout as ConstraintLayout?)!!,
                    NoOpCallback(24),
                )
            }

            1 -> {
                control.binding?.flipper?.displayedChild = 1
                CoreHelpers.fadeIn(
                    (control.binding?.panelB?.mainLayout as ConstraintLayout?)!!,
                    NoOpCallback(28),
                )
            }

            2 -> {
                control.binding?.flipperB?.displayedChild = 0
                CoreHelpers.fadeIn(
                    control.binding?.panelC!!,
                    NoOpCallback(25),
                )
            }

            3 -> {
                control.binding?.flipperB?.displayedChild = 1
                CoreHelpers.fadeIn(
                    control.binding?.panelD?.innerLayout!!,
                    NoOpCallback(27),
                )
            }

            else -> {
                // Because the shared flag is checked, a connected session stays on this screen for
                // any mode above 3 or below 0.
                if (!MainActivity.isConnected) {
                    val action = RokuRemoteControlToDeviceConnectAction()
                    NavHostFragment.findNavController(control).navigateTo(action)
                }
            }
        }
    }
}
