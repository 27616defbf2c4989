/* Stand-in for androidx.core's ViewCompat insets dispatch under its shrunk name (its role is not reached here), as app.ads.bridge.ActionDispatcher calls it. */
package T

import android.view.View
import android.view.WindowInsets

object B_2 {
    /** Lets [view] apply [insets] and returns what it leaves. */
    @JvmStatic
    fun b(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
}
