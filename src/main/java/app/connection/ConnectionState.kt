package app.connection

/** The Android-TV connection state enum, under the package the recent-remotes handlers import it from. */
typealias ConnectionState = connection.ConnectionState
