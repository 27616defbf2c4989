/* Stand-in for the Fragment library's back-press host under its shrunk name (not served in this shape), as ScreenActionHandler's library branch (kind 4) calls it: pending actions, its back callback, pop, and the dispatcher. */
package m0

import app.ui.main.ScreenActionHandler

class M_2(@JvmField val h: ScreenActionHandler, @JvmField val g: Dispatcher) {
    fun y(force: Boolean) {
    }

    fun Q(): Boolean = false

    class Dispatcher {
        fun c() {
        }
    }
}
