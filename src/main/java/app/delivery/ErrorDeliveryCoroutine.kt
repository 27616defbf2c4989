package app.delivery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.ResultListener

/**
 * Runs [ReportExceptionTask] for this listener and the given
 * error on the main dispatcher.
 */
suspend fun ResultListener.deliverError(error: Exception) {
    // Suspends the caller until the task has been built on the main dispatcher.
    withContext(Dispatchers.Main) {
        ReportExceptionTask(this@deliverError, error)
    }
}
