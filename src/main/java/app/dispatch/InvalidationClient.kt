package app.dispatch

import android.os.IInterface
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/* Room's multi-instance invalidation client and its callback interface, as InvalidationObserverStub and
   InvalidationDispatch use them. */

class InvalidationClient(@JvmField val scope: CoroutineScope) {
    /** Table names invalidated by another instance. */
    @JvmField val invalidatedTables: MutableSharedFlow<Set<String>> = MutableSharedFlow(extraBufferCapacity = 16)

    @JvmField val observerRegistry: ObserverRegistry = ObserverRegistry()

    class ObserverRegistry {
        @JvmField val lock: ReentrantLock = ReentrantLock()
        @JvmField val observers: MutableMap<Any, Entry> = LinkedHashMap()
    }

    class Entry(@JvmField val observer: Any?)
}

/** `IMultiInstanceInvalidationCallback`. */
interface IInvalidationObserver : IInterface {
    fun onInvalidated(tables: Array<String>)

    companion object {
        const val DESCRIPTOR: String = "androidx.room.IMultiInstanceInvalidationCallback"
    }
}
