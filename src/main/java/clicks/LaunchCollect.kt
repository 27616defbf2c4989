package clicks

import android.view.View
import extensions.onClick
import kotlinx.coroutines.CoroutineScope

/**
 * The connect screen's click helper (extensions.onClick): block is one of the screen's hand-written
 * suspend blocks (a Function1 over the continuation), run for each click in scope.
 */
fun View.launchCollect(scope: CoroutineScope, block: Any) {
    @Suppress("UNCHECKED_CAST")
    onClick(scope, block as suspend () -> Unit)
}
