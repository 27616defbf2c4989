package app.events.model

/** The device a connect-screen row or the connection view model hands on. */
typealias ConnectDevice = model.DeviceInfo
