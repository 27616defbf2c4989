/*
 * Suspend function object that, given a scope, hands the holder's item view, that scope and a
 * DeviceItemBlock for the stored adapter and item to ViewActions.launchBlock.
 */
package app.list

import kotlinx.coroutines.CoroutineScope
import model.SettingItem
import app.scope.ViewActions

class DeviceItemCoroutine(private val holder: FoundTvViewHolder, private val adapter: AppListAdapter,
    private val deviceItem: SettingItem) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        ViewActions.launchBlock(holder.itemView, lifecycleScope, DeviceItemBlock(adapter, deviceItem, null), 14)
    }

}
