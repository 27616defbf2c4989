package app.core

/** A navigation action without arguments, under the shrunk name the home click handlers use. */
typealias a_2 = androidx.navigation.ActionOnlyNavDirections
