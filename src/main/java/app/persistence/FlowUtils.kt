package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Runs a block on one of the database's connections, off the main thread (Room's performSuspending). */
object FlowUtils {
    suspend fun perform(database: RoomDatabase, block: (Any?) -> Any?, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        performSuspending(database, isReadOnly, inTransaction) { connection: SQLiteConnection -> block(connection) }
}
