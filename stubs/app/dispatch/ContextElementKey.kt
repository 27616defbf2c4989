/* Stand-in for the merged `CoroutineContext.Key` objects (room `TransactionElement.Key`, ...),
   as app/dispatch/TransactionElement.kt uses it. */
package app.dispatch

import kotlin.coroutines.CoroutineContext

class ContextElementKey(@JvmField val kind: Int) : CoroutineContext.Key<CoroutineContext.Element>
