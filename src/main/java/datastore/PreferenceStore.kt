package datastore

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/* DataStore preferences (androidx datastore-preferences is not on the class path) as datastore/PreferenceEditor.kt
   and datastore/PreferencesSnapshotJob.kt use them. */

/** A preference key (`Preferences.Key`). */
class PreferenceKey<T>(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is PreferenceKey<*> && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}

/** The preferences map (`MutablePreferences`); a frozen map may not be changed. */
class PreferenceMap(
    @JvmField val preferencesMap: MutableMap<PreferenceKey<*>, Any> = LinkedHashMap(),
    startFrozen: Boolean = true,
) {
    @JvmField val frozen: AtomicBoolean = AtomicBoolean(startFrozen)

    operator fun <T> get(key: PreferenceKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return preferencesMap[key] as T?
    }

    operator fun <T> set(key: PreferenceKey<T>, value: T) {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
        if (value == null) preferencesMap.remove(key) else preferencesMap[key] = value as Any
    }
}

/** The preferences data store: [data] holds the current (frozen) preferences. */
class PreferenceDataStore {
    val data: MutableStateFlow<PreferenceMap> = MutableStateFlow(PreferenceMap(LinkedHashMap(), true))

    val dataStore: PreferenceDataStore get() = this

    /** Stores a frozen copy of [preferences] as the current data. */
    suspend fun updatePreferences(preferences: PreferenceMap) {
        data.value = PreferenceMap(LinkedHashMap(preferences.preferencesMap), true)
    }
}
