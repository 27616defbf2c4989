package remotes

/** The device the connection view model reports connected, as the recent-remotes updater names it. */
typealias RecentRemoteEntry = model.DeviceInfo
