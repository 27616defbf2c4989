package app.data

import androidx.room.coroutines.createFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.recent.RecentRemoteSaver
import app.dispatch.DispatchLambda
import app.entity.RecentRemote
import app.recent.MelleTraDao
import kotlinx.coroutines.flow.Flow

/** The recent remotes as the app uses them: the list (newest first) and saving a remote. */
class UserRemoteRepository(val dao: MelleTraDao) {
    /** Every recent remote, again each time the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllRemotes(): Flow<List<RecentRemote>> =
        createFlow(dao.database, false, arrayOf("recent_remotes"), DispatchLambda(ALL_REMOTES)) as Flow<List<RecentRemote>>

    /** Saves a remote: a known one (same type, name and address) gets the new time, a new one is added. */
    suspend fun insertOrUpdate(remote: RecentRemote) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> RecentRemoteSaver.processMelleTra(this, remote, continuation) }
    }

    private companion object {
        /** DispatchLambda's select-all body (its last branch). */
        const val ALL_REMOTES = 12
    }
}
