/*
 * Turns an array of invalidated table names into a set, emits it on the client's invalidatedTables
 * flow, then passes the same set to each registered observer.
 */
package app.dispatch

import androidx.room.InvalidationTracker
import kotlin.concurrent.withLock

class InvalidationDispatch {
    val tableNames: Array<String>
    val tracker: InvalidationClient

    constructor(tableNames: Array<String>, tracker: InvalidationClient) {
        this.tableNames = tableNames
        this.tracker = tracker
    }

    suspend fun dispatch() {
        val tables = setOf(*tableNames)
        tracker.invalidatedTables.emit(tables)
        val registry = tracker.observerRegistry
        // The observers are copied under the lock so their callbacks run without holding it.
        val entries = registry.lock.withLock { registry.observers.values.toList() }
        for (entry in entries) {
            (entry.observer as InvalidationTracker.Observer?)?.onInvalidated(tables)
        }
    }
}
