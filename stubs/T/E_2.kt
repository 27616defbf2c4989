/* Stand-in for androidx.core's ViewCompat.getRootWindowInsets under its shrunk name (its role is not reached here), as app.ads.bridge.ActionDispatcher calls it. */
package T

import android.view.View
import androidx.core.view.ViewCompat

object E_2 {
    @JvmStatic
    fun a(view: View): t0_2? = ViewCompat.getRootWindowInsets(view)?.let { t0_2(it) }
}
