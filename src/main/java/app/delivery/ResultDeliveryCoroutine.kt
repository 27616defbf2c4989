package app.delivery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.ResultListener

/**
 * Runs [SendResultTask] for this listener and the given
 * result on the main dispatcher.
 */
suspend fun ResultListener.deliverResult(result: Any?) {
    // Suspends the caller until the task has been built on the main dispatcher.
    withContext(Dispatchers.Main) {
        SendResultTask(this@deliverResult, result)
    }
}
