/*
 * Runs an action on one recent remote, chosen by kind. Kind 0 logs analytics and navigates to the
 * Bluetooth remote control with the remote's device. Any other kind logs analytics and deletes the
 * item through the view model. ItemClickHandler uses kind 0 after an ad for Bluetooth remotes, and
 * ScreenEventHandler hands kind 1 to the delete confirm dialog.
 */
package app.ui.navigation

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.entity.RecentRemote
import navigation.FragmentNavigationUtils
import app.util.FlowUtils
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ItemActionCallback(
    private val screen: RecentRemotesScreen,
    private val item: RecentRemote,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val screen = this.screen
        when (kind) {
            0 -> {
                val context = screen.requireContext()
                CoroutineScope(Dispatchers.IO).launch {
                    AnalyticsEvent.log(context, "ConnectBluetoothRD")
                }
                val address = item.mac
                // A null mac gives a null device, and so does hardware without Bluetooth
                // (getDefaultAdapter returns null); the remote then shows its no-device layout.
                // getRemoteDevice throws IllegalArgumentException for a malformed address.
                val device: BluetoothDevice? = address?.let {
                    BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(it)
                }
                val directions = ActionRecentRemotesScreenToBluetoothRemoteControl(device)
                FlowUtils.navigate(
                    FragmentNavigationUtils.findNavController(screen),
                    directions
                )
            }

            else -> {
                val context = screen.requireContext()
                CoroutineScope(Dispatchers.IO).launch {
                    AnalyticsEvent.log(context, "DeleteRDBtn")
                }
                // A null id becomes -1 and the delete is skipped, so an item whose stored id is -1
                // is never deleted either.
                val id = item.id ?: -1
                val vm = screen.viewModel
                if (id != -1) {
                    // The result flow is collected in viewModelScope, so it keeps running after
                    // this callback returns and ends with the view model; each result goes to
                    // onDeleteResult.
                    vm.deleteMelleTraUseCase(id)
                        .onEach { vm.onDeleteResult(it) }
                        .launchIn(vm.viewModelScope)
                }
            }
        }
    }
}
