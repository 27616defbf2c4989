package app.model

/** The TV a connection is made to (type, name, address): the device model under the recent-remotes handlers' name. */
typealias DeviceState = model.DeviceInfo
