package app.sync

import app.data.UserRemoteRepository
import app.delivery.FailureResult
import app.delivery.StartResult
import app.delivery.SuccessResult
import app.entity.RecentRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// variant tells the two uses of this holder apart; both keep the repository unchanged
class RecentRemoteUseCase(
    val repository: UserRemoteRepository,
    @Suppress("UNUSED_PARAMETER") variant: Int
) {
    /** Deletes the remote with this id: StartResult, then SuccessResult with the rows deleted, or a failure. */
    operator fun invoke(id: Int): Flow<Any?> = flow { RemoteIdDeleteCoroutine(this@RecentRemoteUseCase, id).invoke(this) }

    /** Saves a remote (inserted, or its row updated when it is known): StartResult, then SuccessResult or a failure. */
    operator fun invoke(remote: RecentRemote): Flow<Any?> = flow {
        emit(StartResult())
        try {
            repository.insertOrUpdate(remote)
            emit(SuccessResult(remote))
        } catch (e: Exception) {
            emit(FailureResult("Couldn't save remote: " + e.localizedMessage))
        }
    }
}
