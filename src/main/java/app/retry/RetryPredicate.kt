package app.retry

import kotlinx.coroutines.flow.FlowCollector

/** The predicate of a flow's `retryWhen`, as RetryingFlow (kind 3) calls it. */
fun interface RetryPredicate {
    suspend fun shouldRetry(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean
}
