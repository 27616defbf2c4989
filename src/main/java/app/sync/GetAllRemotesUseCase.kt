package app.sync

import app.data.UserRemoteRepository
import app.entity.RecentRemote
import kotlinx.coroutines.flow.Flow

/** The get-all-remotes use case: the saved remotes, newest first, updated as the table changes. */
class GetAllRemotesUseCase(private val repository: UserRemoteRepository) {
    operator fun invoke(): Flow<List<RecentRemote>> = repository.getAllRemotes()
}
