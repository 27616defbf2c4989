/*
 * Feeds the view model's state flow into RecentRemotesObserver kind 0, which updates the list
 * views. The given scope is ignored, and collection suspends until the flow ends or is cancelled.
 */
package app.ui.navigation

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen

internal class ListStateCollector(
    private val screen: RecentRemotesScreen
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(screen: RecentRemotesScreen, unused: Any?) : this(screen)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        val stateFlow = screen.viewModel.state
        stateFlow.collect(RecentRemotesObserver(screen, 0))
    }
}
