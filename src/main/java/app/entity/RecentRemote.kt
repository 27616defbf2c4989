package app.entity

/**
 * One row of the recent_remotes table: a TV the user connected to (remoteType android_tv, roku_tv
 * or bluetooth_tv), with its address (remoteIp for Wi-Fi TVs, blueToothDeviceMac for Bluetooth
 * ones) and when it was last used. id is assigned by the database when a new row is inserted.
 */
data class RecentRemote(
    @JvmField val id: Int? = null,
    @JvmField val remoteName: String?,
    @JvmField val remoteType: String?,
    @JvmField val remoteIp: String? = null,
    @JvmField val blueToothDeviceMac: String? = null,
    @JvmField val lastUsed: Long?,
) {
    /** The Roku path's form: a Wi-Fi TV by name and address. */
    constructor(deviceName: String?, remoteType: String?, deviceIp: String?, connTimestamp: Long?) :
        this(null, deviceName, remoteType, deviceIp, null, connTimestamp)

    val name: String? get() = remoteName
    val type: String? get() = remoteType
    val connectionType: String? get() = remoteType
    val ip: String? get() = remoteIp
    val mac: String? get() = blueToothDeviceMac
}
