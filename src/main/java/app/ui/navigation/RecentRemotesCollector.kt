package app.ui.navigation

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen

class RecentRemotesCollector(val screen: RecentRemotesScreen) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(screen: RecentRemotesScreen, unused: Any?) : this(screen)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()


    /**
     * Suspends while collecting, and one observer instance receives every state emitted during
     * this call.
     */
    suspend operator fun invoke() {
        // Collects the view model's state for as long as the coroutine is active
        screen.viewModel.uiState.collect(RecentRemotesObserver(screen, 2))
    }
}
