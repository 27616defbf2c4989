/* Stand-in for androidx.core's AccessibilityViewCommand under its shrunk member name (its role is not reached here), as app.ads.bridge.ActionDispatcher calls it. */
package T

import android.view.View

interface p_2 {
    fun a(view: View): Boolean
}
