package app.state

/* DataStore's initializer state, as app/datastore/init/DataUpdater.kt reads it. */

/** Holds the current data value. */
class DataHolder(@JvmField var value: Any? = null)

/** Whether initialization has completed (after that, updates are refused). */
class InitState(@JvmField var initialized: Boolean = false)
