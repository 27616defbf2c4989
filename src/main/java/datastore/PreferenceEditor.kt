/*
 * Stores a non-null value under the key, or removes the key when the value is null, then passes
 * the map to the store.
 */
package datastore

internal class PreferenceEditor(private val value: Any?, private val key: PreferenceKey<Any>, private val store: PreferenceDataStore) {

    suspend fun edit(preferences: PreferenceMap) {
        if (value != null) {
            preferences[key] = value
        } else {
            check(!preferences.frozen.get()) { "Do mutate preferences once returned to DataStore." }
            preferences.preferencesMap.remove(key)
        }
        store.updatePreferences(preferences)
    }
}
