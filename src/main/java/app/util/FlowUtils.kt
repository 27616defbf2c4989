package app.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.navigateTo

/** Safe navigation (app.navigation.navigateTo) as the home and recent-remotes actions call it. */
object FlowUtils {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)
}
