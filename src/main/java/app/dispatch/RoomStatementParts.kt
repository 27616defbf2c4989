package app.dispatch

import androidx.room.DatabaseConfiguration

/* Room's `SharedSQLiteStatement` pieces (the statement role of SharedStatement) and the room builder lambdas'
   types (UiActionLambda kinds 0 to 3), on the real Room and androidx.sqlite classes. */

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
