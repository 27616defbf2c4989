/* Stand-in for androidx.sqlite's SupportSQLiteQuery under its shrunk member names (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package Q0

import androidx.sqlite.db.SupportSQLiteProgram

interface g_2 {
    fun b(statement: SupportSQLiteProgram)

    fun g(): String
}
