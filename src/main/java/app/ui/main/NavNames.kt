package app.ui.main

import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** The navigation members the back handler reads under their shrunk names: the current destination and its id. */
fun NavController.f(): NavDestination? = currentDestination

val NavDestination.h: Int get() = id
