package navutils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.navigateTo

/** Safe navigation (app.navigation.navigateTo) as the connect screen calls it. */
fun safeNavigate(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)
