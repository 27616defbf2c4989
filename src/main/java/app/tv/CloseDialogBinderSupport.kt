package app.tv

import android.view.View
import kotlinx.coroutines.CoroutineScope

/* The click helper and close that CloseDialogBinder uses for the streaming-apps dialog. */

object ViewClickHelper {
    /** Each click on [view] runs [block] in [scope] (mask 14: the defaults of the click-flow helper). */
    @JvmStatic
    fun setClickAction(view: View, scope: CoroutineScope, block: suspend () -> Unit, mask: Int) {
        j1.t_2.c(view, scope, block, mask)
    }
}

/** The close icon's action: closes the streaming-apps dialog. */
operator fun StreamingAppsFragment.invoke() = dismiss()
