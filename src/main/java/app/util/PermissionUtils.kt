/*
 * Reports whether the Bluetooth remote's runtime permissions are all granted, choosing the set to
 * check from the device's API level, from the newest version down.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** The Bluetooth remote's runtime permissions (the same set the home screen's Bluetooth button asks for). */
object PermissionUtils {
    @JvmStatic
    fun arePermissionsGranted(activity: Activity): Boolean {
        val permissions = when {
            // From API 33, a denied notification permission alone makes the result false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            // On API 31 and 32 only the two Bluetooth permissions count; older versions check fine
            // location instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // True only when every listed permission is granted; no branch yields an empty array.
        return permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
    }
}
