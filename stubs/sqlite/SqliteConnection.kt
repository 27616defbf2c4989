/* Room's connection over a SupportSQLiteDatabase (served) under the name app.ads.bridge.DelegateWrapper gives it. */
package sqlite

typealias SqliteConnection = androidx.room.driver.SupportSQLiteConnection
