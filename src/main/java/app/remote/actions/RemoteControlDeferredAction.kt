/*
 * Runs one deferred UI step on a RemoteControlScreen, chosen by the mode code fixed at
 * construction, as a plain () -> Unit so it can be posted or passed wherever a no-argument
 * function is expected. Modes 0, 1, 3 and 4 switch a flipper page and fade in the matching view.
 * Mode 2 asks for the notification permission. Mode 5 sends the user to overlay-permission
 * settings. Any other mode navigates to device connect.
 */
package app.remote.actions

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.dispatch.DispatchTask
import app.dispatch.NoOpCallback
import navigation.FragmentNavigationUtils
import app.util.FlowUtils
import app.util.CoreHelpers
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen

internal class RemoteControlDeferredAction(
    private val mode: Int,
    private val screen: RemoteControlScreen
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // Show the first page of the main flipper
            0 -> {
                // With a null binding this assignment is skipped, but the !! on the next call
                // throws NullPointerException; the same holds for modes 1, 3 and 4.
                screen.binding?.flipper?.displayedChild = 0
                CoreHelpers.fadeIn(
                    screen.binding?.constraintBinding?.constraintLayout!!,
                    NoOpCallback(14)
                )
            }

            // Show the second page of the main flipper
            1 -> {
                screen.binding?.flipper?.displayedChild = 1
                CoreHelpers.fadeIn(
                    screen.binding?.delegateWrapper?.target!!,
                    NoOpCallback(13)
                )
            }

            // Ask for the notification permission
            2 -> {
                screen.notificationPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            }

            // Show the first page of the second flipper
            3 -> {
                screen.binding?.secondFlipper?.displayedChild = 0
                CoreHelpers.fadeIn(
                    screen.binding?.linearLayout!!,
                    NoOpCallback(15)
                )
            }

            // Show the second page of the second flipper
            4 -> {
                screen.binding?.secondFlipper?.displayedChild = 1
                CoreHelpers.fadeIn(
                    screen.binding?.contentBinding?.constraintLayout!!,
                    NoOpCallback(12)
                )
            }

            // Open the overlay permission settings when the permission is missing
            5 -> {
                val activity = screen.activity
                // Acts only while the fragment is attached and overlays are not yet allowed;
                // otherwise mode 5 does nothing.
                if (activity != null && !Settings.canDrawOverlays(screen.requireContext())) {
                    val prefs = RemoteApp.preferences
                    // Stores false before leaving for settings; RemoteControlResultHandler type 1
                    // writes true once the permission is found granted.
                    prefs?.putBoolean("overlay_permission", false)

                    Log.d(
                        "OverLayService",
                        "canDrawOverlays NOK"
                    )

                    // The package: URI points the settings screen at this app's own entry.
                    val overlayIntent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    )

                    screen.overlayPermissionLauncher.launch(overlayIntent)
                    // After launching settings, a DispatchTask of kind 3 is posted on the main
                    // thread 200 ms later, given the activity and screen.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DispatchTask(3, activity, screen),
                        200L
                    )
                }
            }

            // Navigate to device connect
            else -> {
                // Every mode other than 0 to 5, for example 6 or -1, ends here.
                val action = RemoteControlScreenToDeviceConnectAction()
                val navController = FragmentNavigationUtils.findNavController(screen)
                FlowUtils.navigate(navController, action)
            }
        }
    }
}
