/* Stand-in for androidx.core's OnApplyWindowInsetsListener under its shrunk member name (its role is not reached here), as app.ads.bridge.ActionDispatcher calls it. */
package U

import android.view.View

interface v_2 {
    fun i(view: View, t0: T.t0_2): T.t0_2
}
