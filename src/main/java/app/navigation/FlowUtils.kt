package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Safe navigation (navigateTo) as the TV-brand tiles call it. */
object FlowUtils {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)
}
