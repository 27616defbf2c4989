/*
 * Runs one of two follow-up actions picked by kind: 0 navigates to the Roku remote control, and
 * any other value deletes every stored remote through the view model. ItemClickHandler uses kind 0
 * after an ad, and DeleteAllHandler passes kind 1 to the confirm dialog.
 */
package app.ui.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import navigation.FragmentNavigationUtils
import app.util.FlowUtils
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class RecentRemotesNavigation(
    private val screen: RecentRemotesScreen,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val screen = this.screen
        when (kind) {
            0 -> {
                val directions = ActionOnlyNavDirections(R.id.action_to_rokuRemoteControl)
                FlowUtils.navigate(
                    FragmentNavigationUtils.findNavController(screen),
                    directions
                )
            }

            else -> {
                val vm = screen.viewModel
                // Results are collected in viewModelScope and passed to onDeleteAllResult.
                vm.deleteAllRemoteUseCase()
                    .onEach { vm.onDeleteAllResult(it) }
                    .launchIn(vm.viewModelScope)
            }
        }
    }
}
