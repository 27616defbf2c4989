package app.melletra

import androidx.lifecycle.viewModelScope
import base.ActionHandler
import deletion.DeleteAllRemoteUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.RecentRemote
import recent.RecentRemoteUseCase
import remote.ControlPanelBinding
import update.ActionKeyProvider

class MelleTraViewModel(
    private val deleteAllRemoteUseCase: DeleteAllRemoteUseCase,
    private val deleteMelleTraUseCase: RecentRemoteUseCase,
    insertMelleTraUseCase: ActionKeyProvider,
    private val insertUpdateMelleTraUseCase: RecentRemoteUseCase,
    updateMelleTraUseCase: ActionKeyProvider,
    private val getAllRemoteUseCase: ControlPanelBinding
) : ActionHandler() {

    private val _addingState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = false, isSuccess = false))
    private val _loadingState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = false, isSuccess = false))
    private val _editingState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = false, isSuccess = false))
    /**
     * Starts with isLoading true, so collectors of success see loading until the first list
     * arrives.
     */
    private val _successState = MutableStateFlow(MelleTraState(isAdding = false, isEditing = false, isLoading = true, isSuccess = false))

    val adding = _editingState.asStateFlow()
    val loading = _loadingState.asStateFlow()
    val success = _successState.asStateFlow()

    /**
     * Each emitted list replaces the whole state, which also drops the initial isLoading flag.
     */
    fun fetchAllRemote() {
        viewModelScope.launch {
            getAllRemoteUseCase.invoke().collect {
                _successState.value = MelleTraState(isSuccess = true, remoteList = it)
            }
        }
    }


    /**
     * The state is set once per emission of the use case's flow, and collection runs until
     * viewModelScope is cancelled.
     */
    fun insertOrUpdateRecent(userRemote: RecentRemote){
        insertUpdateMelleTraUseCase.invoke(userRemote)
            .onEach {
                _addingState.value = MelleTraState(isSuccess = true)
            }
            .launchIn(viewModelScope)
    }


}
