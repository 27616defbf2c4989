package app.settings

import datastore.PreferenceKey
import kotlinx.coroutines.flow.FlowCollector

/* The settings value flow's pieces, as app/dispatch/StateEventCollector.kt (kind 1) and RetryingFlow (kind 2)
   use them. */

/** One settings value read from the stored preferences. */
data class SettingsValue(val value: String?)

object SettingsKeys {
    @JvmField
    val valueKey: PreferenceKey<String> = PreferenceKey("value")
}

/** The `catch` handler of the settings flow. */
fun interface PreferencesErrorHandler {
    suspend fun handle(collector: FlowCollector<Any?>, cause: Throwable)
}
