/* Stand-in for androidx.core's WindowInsetsCompat under its shrunk member names, over the served WindowInsetsCompat, as app.ads.bridge.ActionDispatcher calls it. */
package T

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

class t0_2(@JvmField val insets: WindowInsetsCompat) {
    /** Left system-window inset. */
    fun b(): Int = insets.systemWindowInsetLeft

    /** Top system-window inset. */
    fun d(): Int = insets.systemWindowInsetTop

    /** Right system-window inset. */
    fun c(): Int = insets.systemWindowInsetRight

    /** Bottom system-window inset. */
    fun a(): Int = insets.systemWindowInsetBottom

    /** The platform insets, or null when there are none. */
    fun f(): WindowInsets? = insets.toWindowInsets()

    companion object {
        @JvmStatic
        fun g(view: View?, insets: WindowInsets): t0_2 = t0_2(WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}
