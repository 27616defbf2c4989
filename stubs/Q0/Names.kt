/* The shrunk name of androidx.sqlite's SupportSQLiteProgram (served), as ActionDispatcher binds it. */
package Q0

typealias f_2 = androidx.sqlite.db.SupportSQLiteProgram
