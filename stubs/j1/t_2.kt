/* Stand-in for the shrunk click-in-scope helper (its $default form, mask 14), as app.tv.CloseIconClickTask calls it. */
package j1

import android.view.View
import kotlinx.coroutines.CoroutineScope

object t_2 {
    @JvmStatic fun c(view: View, scope: CoroutineScope, action: Any, mask: Int) {
        FlowCollector.onClick(view, scope, action)
    }
}
