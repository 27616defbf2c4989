package app.core

/** A navigation action without arguments (to the Roku remote). */
typealias NavigationAction = androidx.navigation.ActionOnlyNavDirections
