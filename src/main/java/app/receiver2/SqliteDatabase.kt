package app.receiver2

/** androidx.sqlite's database, under the name app/dispatch/UiActionLambda.kt imports. */
typealias SqliteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
