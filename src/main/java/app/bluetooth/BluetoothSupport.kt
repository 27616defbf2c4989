package app.bluetooth

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/** Database helper of the recent-remotes deletes: how many rows the last statement changed. */
object BluetoothSupport {
    @JvmStatic
    fun changedRows(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
