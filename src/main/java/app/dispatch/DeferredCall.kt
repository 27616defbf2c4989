package app.dispatch

/**
 * A deferred call as SharedStatement hands it to `lazy`: kind 2 compiles the statement's shared
 * SQLite statement on first use (Room's SharedSQLiteStatement.stmt$delegate).
 */
class DeferredCall(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> (target as SharedStatement).createStatement()
        else -> throw IllegalArgumentException("DeferredCall kind $kind")
    }
}
