package app.dispatch

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** SharedStatement's statement role (Room's SharedSQLiteStatement) names the Room database so. */
typealias Database = RoomDatabase

// Room and sqlite are Kotlin: their getters are properties there; SharedStatement calls them as Java does.
internal fun RoomDatabase.getOpenHelper(): SupportSQLiteOpenHelper = openHelper

internal fun SupportSQLiteOpenHelper.getWritableDatabase(): SupportSQLiteDatabase = writableDatabase
