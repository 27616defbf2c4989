/* Stand-in for the merged `CoroutineContext.Key` objects (room `TransactionElement.Key`, ...) under their shrunk
   name, as app/dispatch/TransactionElement.kt uses it. */
package O5

import kotlin.coroutines.CoroutineContext

class ActionKeyProvider(@JvmField val kind: Int) : CoroutineContext.Key<CoroutineContext.Element>
