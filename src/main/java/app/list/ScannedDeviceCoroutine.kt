/*
 * Suspend function object that, given a scope, hands the holder's item view, that scope and a
 * ScannedDeviceBlock for the stored adapter and device to ViewActions.launchBlock.
 */
package app.list

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineScope
import app.scope.ViewActions

class ScannedDeviceCoroutine(private val holder: ScannedDeviceViewHolder, private val adapter: AppListAdapter,
                             private val device: BluetoothDevice) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        ViewActions.launchBlock(holder.itemView, lifecycleScope, ScannedDeviceBlock(adapter, device, null), 14)
    }

}
