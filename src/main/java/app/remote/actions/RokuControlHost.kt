package app.remote.actions

/** The Roku remote's way back to the connect screen (action 2131361877, brand roku_tv, Wi-Fi). */
typealias RokuRemoteControlToDeviceConnectAction = RokuDeviceConnectAction
