package app.sync

import app.data.UserRemoteRepository

// variant tells the two uses of this holder apart; both keep the repository unchanged
class RemoteRepositoryHolder(
    val repository: UserRemoteRepository,
    @Suppress("UNUSED_PARAMETER") variant: Int
)
