package app.scope

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/** The list rows' click helper (extensions.onClick); the last argument is the compiled default-arguments mask. */
object ViewActions {
    @JvmStatic
    fun launchBlock(view: View, scope: CoroutineScope, block: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        view.onClick(scope, block)
}
