/*
 * Runs a transform over the held value while holding the mutex and, only if the result differs,
 * writes it to storage and then to the holder; calls made after initialization completes throw.
 */
package app.datastore.init

import app.state.DataHolder
import app.state.InitState
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataUpdater(
    val mutex: Mutex,
    val initState: InitState,
    val dataHolder: DataHolder,
    val storage: DataWriter,
) {
    suspend fun updateData(transform: suspend (t: Any?) -> Any?) = mutex.withLock {
        if (initState.initialized) {
            throw IllegalStateException( "InitializerApi.updateData should " +
                "not be called after initialization is complete.")
        }

        val current = dataHolder.value
        val updated = transform(current)
        if (updated != dataHolder.value) {
            // Writing before assigning means a failing write leaves the held value unchanged.
            storage.write(updated)
            dataHolder.value = updated
        }
        dataHolder.value
    }
}
