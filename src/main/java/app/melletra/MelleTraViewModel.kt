/*
 * Keeps four independent MelleTraState flows, for saving, deleting all, deleting one and listing
 * remotes, and exposes read-only views of them. fetchAllRemote and insertOrUpdateRecent run their
 * use case flows in viewModelScope and write each emission into the list or save flow. The two
 * delete flows change only when a caller hands in a use case result, which stateOf turns into a
 * fresh state.
 */
package app.melletra

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.ads.bridge.DelegateWrapper as DeleteAllRemoteUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.entity.RecentRemote
import app.sync.RecentRemoteUseCase as RecentRemoteUseCase
import app.sync.GetAllRemotesUseCase
import app.input.ActionKeyProvider
import app.delivery.UseCaseResult
import app.delivery.StartResult
import app.delivery.SuccessResult

class MelleTraViewModel(
    val deleteAllRemoteUseCase: DeleteAllRemoteUseCase,
    val deleteMelleTraUseCase: RecentRemoteUseCase,
    insertMelleTraUseCase: ActionKeyProvider,
    private val insertUpdateMelleTraUseCase: RecentRemoteUseCase,
    updateMelleTraUseCase: ActionKeyProvider,
    private val getAllRemoteUseCase: GetAllRemotesUseCase
) : ViewModel() {

    /**
     * Equal to MelleTraState(), so the save flow reads as idle until insertOrUpdateRecent emits.
     */
    private val _saveState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = false, isSuccess = false))
    private val _deleteAllState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = false, isSuccess = false))
    private val _deleteState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = false, isSuccess = false))
    /**
     * Starts with isLoading true, so collectors of the list see loading until the first list
     * arrives.
     */
    private val _listState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = true, isSuccess = false))

    val saveState = _saveState.asStateFlow()
    val deleteAllState = _deleteAllState.asStateFlow()
    val listState = _listState.asStateFlow()

    /** The list of saved remotes (the screen's list), the delete-all status and the delete-one status. */
    val state = listState
    val status = deleteAllState
    /**
     * The only public view of the delete-one flow.
     */
    val uiState = _deleteState.asStateFlow()

    /** A use case's result as the screen's state: working, done, or the failure's message. */
    private fun stateOf(result: Any?): MelleTraState = when (result) {
        is StartResult -> MelleTraState(isLoading = true)
        is SuccessResult -> MelleTraState(isSuccess = true)
        is UseCaseResult -> MelleTraState(error = result.message ?: "")
        else -> MelleTraState()
    }

    /**
     * Each call replaces the whole state, so flags from an earlier result do not linger: a
     * StartResult then a SuccessResult leaves isLoading false and isSuccess true. StartResult and
     * SuccessResult are tested before UseCaseResult, so they never take the message branch even if
     * they are also UseCaseResult. Null or any other value gives the idle default.
     */
    fun onDeleteResult(result: Any?) {
        _deleteState.value = stateOf(result)
    }

    /**
     * Same mapping as onDeleteResult, written to the flow seen as both deleteAllState and status.
     */
    fun onDeleteAllResult(result: Any?) {
        _deleteAllState.value = stateOf(result)
    }

    /**
     * Each call starts another collector that runs until viewModelScope is cancelled. Every
     * emitted list replaces the list state, so the first one clears the initial isLoading.
     */
    fun fetchAllRemote() {
        viewModelScope.launch {
            getAllRemoteUseCase.invoke().collect {
                _listState.value = MelleTraState(isSuccess = true, remoteList = it)
            }
        }
    }


    fun insertOrUpdateRecent(userRemote: RecentRemote){
        insertUpdateMelleTraUseCase.invoke(userRemote)
            .onEach {
                // The emitted value is ignored: every emission marks the save as succeeded, and
                // error stays empty.
                _saveState.value = MelleTraState(isSuccess = true)
            }
            .launchIn(viewModelScope)
    }


}
