/*
 * Suspend function object that, when invoked with a scope, passes the holder's item view, that
 * scope and a PairedDeviceBlock for the stored adapter and Bluetooth device to
 * ViewActions.launchBlock.
 */
package app.list

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineScope
import app.scope.ViewActions

class PairedDeviceCoroutine(
    private val holder: PairedDeviceViewHolder, private val adapter: AppListAdapter,
    private val device: BluetoothDevice
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        ViewActions.launchBlock(
            holder.itemView,
            lifecycleScope,
            PairedDeviceBlock(adapter, device, null),
            14
        )
    }

}
