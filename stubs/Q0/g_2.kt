/* Stand-in for androidx.sqlite's SupportSQLiteQuery under its shrunk member names (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package Q0

interface g_2 {
    fun b(statement: f_2)

    fun g(): String
}
