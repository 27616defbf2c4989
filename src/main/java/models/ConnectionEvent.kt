package models

/** A Roku found by the connect screen's discovery: the device. */
typealias ConnectionEvent = model.DeviceInfo
