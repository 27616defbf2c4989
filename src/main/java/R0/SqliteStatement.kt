package R0

/** Room's shared-statement role of app.dispatch.SharedStatement names sqlite's compiled statement so. */
typealias SqliteStatement = androidx.sqlite.db.SupportSQLiteStatement
