package devices

/** An Android TV the connect screen's NSD discovery resolved: the device. */
typealias DeviceRecord = model.DeviceInfo
