package app.data

/** A settings row (icon and title), under the name the row's click block uses. */
typealias DeviceItem = model.DeviceItem
