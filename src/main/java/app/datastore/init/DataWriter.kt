package app.datastore.init

/** Writes a data value to storage (DataStore's `writeData`), as DataUpdater calls it. */
fun interface DataWriter {
    suspend fun write(value: Any?)
}
