package app.storage

import datastore.PreferenceMap

/** Stored preferences as a flow emits them; `get` reads one key. */
typealias StoredPreferences = PreferenceMap
