package adapters

/** The connect screen's device lists: AppListAdapter with view type 1 (found TVs), 2 (paired) or 3 (scanned). */
typealias DeviceConnectAdapter = app.list.AppListAdapter
