/*
 * Immutable screen state whose list of random files defaults to empty.
 */
package app.ui.main

data class MainScreenState(
    val randomFiles: List<Any?> = emptyList()
)
