package app.dispatch

/** A repository that refreshes itself in a coroutine, as RefreshCoroutine calls it. */
fun interface SuspendingRepository {
    suspend fun refresh()
}
