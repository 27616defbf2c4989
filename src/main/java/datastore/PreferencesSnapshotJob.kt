/*
 * Takes the store's first emitted preference map, copies its entries, and hands the copy, flagged
 * true, to the store.
 */
package datastore

import java.util.Collections
import kotlinx.coroutines.flow.first

internal class PreferencesSnapshotJob(
    private val store: PreferenceDataStore,
) {
    suspend fun run() {
        store.dataStore.data.first().also { map ->
            val mutation = Collections.unmodifiableMap((map as PreferenceMap).preferencesMap).toMutableMap()
            store.updatePreferences(PreferenceMap(mutation, true))
        }
    }
}
