/* Stand-in for androidx.core's Insets under its shrunk name, over the served Insets, as app.ads.bridge.ActionDispatcher calls it. */
package L

import androidx.core.graphics.Insets

class f_2(@JvmField val insets: Insets) {
    companion object {
        @JvmStatic
        fun b(left: Int, top: Int, right: Int, bottom: Int): f_2 = f_2(Insets.of(left, top, right, bottom))
    }
}
