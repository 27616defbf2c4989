package app.navigation

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the screen on top still has this action, so a second tap that comes after
 * the first one already navigated is ignored instead of failing.
 */
fun NavController.navigateTo(directions: NavDirections) {
    val destination = currentDestination
    if (destination?.getAction(directions.actionId) != null) {
        navigate(directions)
    } else {
        Log.w("Navigation", "Action ${directions.actionId} is not available from $destination")
    }
}
