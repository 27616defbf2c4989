/* Stand-in for androidx.core's ContextCompat.getColor under its shrunk name (its role is not reached here), as app.ads.bridge.ActionDispatcher calls it. */
package I

import android.content.Context
import androidx.core.content.ContextCompat

object b_2 {
    @JvmStatic
    fun a(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
