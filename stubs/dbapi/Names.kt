/* androidx.sqlite's driver connection (served) under the name app.ads.bridge.DelegateWrapper gives it, and the driver role it implements. */
package dbapi

typealias DbConnection = androidx.sqlite.SQLiteConnection

/** Room's driver (androidx.sqlite.SQLiteDriver.open) under DelegateWrapper's member name. */
interface DbConnectionFactory {
    fun createFileEntry(fileName: String): DbConnection
}
