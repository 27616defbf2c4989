/* Stand-in for the Navigation library's controller internals under their shrunk names (not served in this shape), as ScreenActionHandler's library branch (else kind) calls them: the back stack, the current destination, pop and the change dispatch. */
package app.core

import androidx.navigation.NavDestination

typealias E_2 = NavDestination

class J_2 {
    @JvmField val g = ArrayDeque<NavDestination>()

    fun f(): NavDestination? = g.lastOrNull()

    fun o(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = g.indexOfLast { it.id == destinationId }
        if (index < 0) return false
        while (g.size > (if (inclusive) index else index + 1)) g.removeLast()
        return true
    }

    fun b() {
    }
}
