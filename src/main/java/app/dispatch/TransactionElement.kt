/*
 * A coroutine context element that holds a transaction dispatcher and an atomic reference count
 * starting at zero. Every instance uses the same companion Key.
 */
package app.dispatch

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
class TransactionElement(val transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    companion object {
        @JvmField
        val Key: ContextElementKey = ContextElementKey(9)
    }
    override val key: CoroutineContext.Key<*>
        get() = Key
    val refCount: AtomicInteger = AtomicInteger(0)
}
