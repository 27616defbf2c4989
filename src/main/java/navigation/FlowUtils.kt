package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.navigateTo

/** Safe navigation (app.navigation.navigateTo) as the Wi-Fi connect action calls it. */
object FlowUtils {
    @JvmStatic
    fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)
}
