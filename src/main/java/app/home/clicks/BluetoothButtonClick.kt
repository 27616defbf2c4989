/*
 * Handles the home screen's Bluetooth button: it logs the click on a background coroutine, then
 * either asks for Bluetooth-related permissions or moves on to the Bluetooth remote. When
 * PermissionUtils reports a missing grant, it builds the permission array for the running API
 * level and checks each entry again. It then shows a rationale dialog, launches the screen's
 * permission request, or hands HomeNavigationAction with destination 0 to showInterstitialAdThen.
 * It does not wait for the permission request's result.
 */
package app.home.clicks

import com.zalnovex.universal.tv.remote.R
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import analytics.AnalyticsEvent
import app.util.DialogUtils
import app.util.PermissionUtils
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/**
 * Click handler for Bluetooth mode button in Home screen.
 * Handles BLE permissions and shows rationale dialog if needed.
 */
class BluetoothButtonClick(val screen: HomeScreen) : suspend () -> Unit {

    override suspend fun invoke() {

        // Log analytics
        val context = screen.requireContext()
        // The log runs in a new IO scope that is not tied to the screen; launch returns at once,
        // so the permission check below does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(context, "HomeBluetoothBtn")
        }

        val activity = screen.requireActivity()

        val isGranted = PermissionUtils.arePermissionsGranted(activity)

        if (!isGranted) {

            // API 33 and up asks for scan, notifications and connect; API 31–32 asks for scan and
            // connect; older versions ask for fine location only.
            val permissions = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    }
                }

                else -> {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }

            // If every entry here is already granted, navigation goes ahead even though the
            // utility check above failed.
            val permissionDenied = permissions.any {
                ContextCompat.checkSelfPermission(screen.requireContext(), it) != PackageManager.PERMISSION_GRANTED
            }

            if (permissionDenied) {

                // The rationale dialog is shown if any single permission qualifies; otherwise the
                // whole array is requested in one launch.
                val shouldShowRationale = permissions.any {
                    screen.shouldShowRequestPermissionRationale(it)
                }

                if (shouldShowRationale) {

                    val message = screen.getString(R.string.bluetooth_permission_rationale)

                    DialogUtils.showRationaleDialog(screen.requireActivity(), message)

                } else {

                    screen.activityResultLauncher.launch(permissions)
                }

            } else {

                screen.showInterstitialAdThen(HomeNavigationAction(screen, 0))
            }

        } else {
            screen.showInterstitialAdThen(HomeNavigationAction(screen, 0))
        }
    }
}
