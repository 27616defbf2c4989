package app.ui.navigation

import app.entity.RecentRemote
import app.list.DeviceListAdapter

/** The action to the Bluetooth remote, under its Safe Args name. */
typealias ActionRecentRemotesScreenToBluetoothRemoteControl = RecentRemotesToBluetoothArgs

/** The adapter's rows, as the recent-remotes observer sets them. */
var DeviceListAdapter.devices: List<*>
    get() = list
    set(value) {
        @Suppress("UNCHECKED_CAST")
        list = value as List<RecentRemote>
    }
