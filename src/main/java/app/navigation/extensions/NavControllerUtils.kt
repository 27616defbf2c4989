package app.navigation.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.navigateTo

/** Safe navigation (app.navigation.navigateTo) as the connect screen's actions call it. */
object NavControllerUtils {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)
}
