package app.connect.viewmodel

/** The connect screen's connection view model under the name its handlers use. */
typealias ConnectionViewModel = viewmodel.DeviceConnectViewModel
