/*
 * Feeds the view model's status flow into RecentRemotesObserver kind 1, which shows delete-all
 * progress, errors and success. The given scope is ignored, and collection suspends until the flow
 * ends or is cancelled.
 */
package app.ui.navigation

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen

internal class StatusStateCollector(
    private val screen: RecentRemotesScreen,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(screen: RecentRemotesScreen, unused: Any?) : this(screen)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        val status = screen.viewModel.status
        status.collect(RecentRemotesObserver(screen, 1))
    }
}
