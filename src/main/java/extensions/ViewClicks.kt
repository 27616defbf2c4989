package extensions

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The app's click handling: the view's clicks run [action] one at a time in [scope]; a click that
 * comes while the previous one is still being handled is dropped (and logged), so a double tap
 * does not navigate or send twice. Clicks stop with the scope.
 */
fun View.onClick(scope: CoroutineScope, action: suspend () -> Unit) {
    callbackFlow {
        setOnClickListener {
            trySend(Unit).onFailure { Log.d("tUiUtilsClicks", "Drop click event.") }
        }
        awaitClose { setOnClickListener(null) }
    }.buffer(0)
        .onEach { action() }
        .launchIn(scope)
}
