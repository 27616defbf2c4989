/*
 * Wraps an upstream flow and chooses how to collect it by kind. Kinds 0 and 1 filter or map each
 * value through StateEventCollector. Kind 2 hands an upstream error to a PreferencesErrorHandler,
 * and kind 3 recollects after errors while a RetryPredicate agrees. Any other kind runs an action
 * on each value before forwarding it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.retry.RetryPredicate
import app.settings.PreferencesErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class RetryingFlow : Flow<Any?> {
    val kind: Int
    val upstream: Flow<Any?>
    val arg: Any?

    constructor(upstream: Flow<Any?>, arg: Any?, kind: Int) {
        this.kind = kind
        this.upstream = upstream
        this.arg = arg
    }

    /**
     * This constructor always sets kind 4, which reaches the else branch of collect.
     */
    constructor(upstream: Flow<Any?>, action: suspend (Any?) -> Unit) {
        this.kind = 4
        this.upstream = upstream
        this.arg = action
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                upstream.collect(StateEventCollector(0, collector, arg))
            }
            1 -> {
                upstream.collect(StateEventCollector(1, collector, arg))
            }
            2 -> {
                // catchImpl returns the upstream's error, or null on normal completion; errors
                // thrown by the downstream collector are rethrown rather than returned.
                val error = upstream.catchImpl(collector)
                if (error != null) {
                    (arg as PreferencesErrorHandler).handle(collector, error)
                }
            }
            3 -> {
                var attempt = 0L
                while (true) {
                    // Done once the upstream completes without an error
                    val error = upstream.catchImpl(collector) ?: return
                    // attempt starts at 0, so the first failure is checked with 0; when the
                    // predicate refuses, the error is rethrown.
                    if (!(arg as RetryPredicate).shouldRetry(collector, error, attempt)) throw error
                    attempt += 1
                }
            }
            else -> {
                upstream.collect(StateEventCollector(collector, arg as suspend (Any?) -> Unit))
            }
        }
    }
}
