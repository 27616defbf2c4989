package app.ui.navigation

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen

internal class ListStateCollector(
    private val screen: RecentRemotesScreen
) {
    /**
     * Suspends until state completes or the calling coroutine is cancelled. Every emission goes to
     * observer kind 0.
     */
    suspend fun collect() {
        val stateFlow = screen.viewModel.state
        stateFlow.collect(RecentRemotesObserver(screen, 0))
    }
}
