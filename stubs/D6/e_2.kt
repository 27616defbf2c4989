/* Stand-in for firebase-encoders-json's object encoder context under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package D6

import java.io.Writer

class e_2(@JvmField val b: Writer, a: Any?, settingsB: Any?, c: Any?, d: Any?) {
    /** Writes [value]. */
    fun g(value: Any?) {
        b.write(value.toString())
    }

    /** Closes the open JSON structures; none are open here. */
    fun i() {
    }
}
