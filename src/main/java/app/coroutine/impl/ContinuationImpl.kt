package app.coroutine.impl

import app.coroutine.CancellableContinuation
import app.coroutine.CoroutineDispatcher
import app.coroutine.internal.DispatchedContinuation
import app.coroutine.internal.DispatchedSymbol
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The context defaults to the completion's context. If neither is given, reading context throws.
 */
internal abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {

    constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The interceptor is looked up once and its wrapper is cached. Without an interceptor, the
     * continuation itself is cached.
     */
    public fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.let { DispatchedContinuation(it as CoroutineDispatcher, this) }
                ?: this)
                .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing to release when it was never intercepted or was intercepted to itself.
        if (intercepted != null && intercepted !== this) {
            // Throws if the interceptor is no longer in the context.
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as DispatchedContinuation<*>
            // Wait until the reusable continuation is no longer claimed
            while (DispatchedContinuation.h.get(dispatched) === DispatchedSymbol.c) {
            }
            (DispatchedContinuation.h.get(dispatched) as? CancellableContinuation<*>)?.o()
        }
        // After release, intercepted() returns this marker instead of building a new wrapper.
        this.intercepted = CompletedContinuation
    }
}
