package model

/**
 * A TV found on the network and the one being connected: its kind ("android_tv", "roku_tv"), its
 * name and its IP address. Equal devices are listed once. The connect screen and its handlers name
 * it DeviceInfo and app.events.model.ConnectDevice,
 * and read the name as deviceName or name.
 */
data class DeviceInfo(val deviceType: String?, val deviceName: String?, val ipAddress: String?) {
    val name: String? get() = deviceName
}
