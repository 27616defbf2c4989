package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** A coroutine body that runs a screen action on the main thread. */
class ActionRunner(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(action: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : this(action)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { action() }
    }
}
