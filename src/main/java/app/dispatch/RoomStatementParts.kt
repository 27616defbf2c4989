package app.dispatch

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/* Room's `SharedSQLiteStatement` pieces (the statement role of SharedStatement) and the room builder lambdas'
   types (UiActionLambda kinds 0 to 3), on the real Room and androidx.sqlite classes. */

/** Room's `openHelper` under the call form SharedStatement uses. */
fun RoomDatabase.getOpenHelper(): SupportSQLiteOpenHelper = openHelper

/** androidx.sqlite's `writableDatabase` under the call form SharedStatement uses. */
fun SupportSQLiteOpenHelper.getWritableDatabase(): androidx.sqlite.db.SupportSQLiteDatabase = writableDatabase

/** The lazy initializer of SharedStatement's shared statement (kind 2: compile it). */
class DeferredCall(@JvmField val owner: SharedStatement, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.createStatement()
}

/** Builds a database's open helper from its configuration (UiActionLambda kind 2). */
fun interface OpenHelperFactory {
    fun create(config: DatabaseConfiguration): Any?
}

/** Receives the opened database (UiActionLambda kind 1). */
class DatabaseHolder {
    @JvmField var database: androidx.sqlite.db.SupportSQLiteDatabase? = null
}
