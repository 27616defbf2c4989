package app.list

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineScope as LifecycleScope
import app.scope.ViewActions

/**
 * Launches PairedDeviceBlock for device, tied to the holder's itemView and the given
 * lifecycleScope.
 */
class PairedDeviceCoroutine(
    private val holder: PairedDeviceViewHolder, private val configData: ConfigData,
    private val device: BluetoothDevice
) : suspend (LifecycleScope) -> Unit {

    override suspend fun invoke(lifecycleScope: LifecycleScope) {
        ViewActions.launchBlock(
            holder.itemView,
            lifecycleScope,
            PairedDeviceBlock(configData, device, null),
            14
        )
    }

}
