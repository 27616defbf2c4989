/*
 * Coroutine body that ignores its scope argument and just suspends on the captured repository's
 * refresh.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes [repository].
 */
class RefreshCoroutine(@JvmField val repository: SuspendingRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
this.repository.refresh()
    }
}
