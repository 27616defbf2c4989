package app.base

/** The common supertype of the Bluetooth and Roku remote screens that RemoteKeyAction drives. */
typealias RemoteTarget = base.BaseFragment
