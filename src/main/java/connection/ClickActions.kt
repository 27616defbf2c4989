package connection

import app.connect.lambdas.AddNewDeviceAction
import app.connect.lambdas.ClearDevicesAction
import app.connect.lambdas.ConnectionNavigationAction
import app.connect.lambdas.StartSearchingAction

/** Bluetooth mode's add-device button: animates itself, shows the next step and scans for new devices. */
typealias BleDevicesClickAction = AddNewDeviceAction

/** Wi-Fi mode's start-searching button: animates itself and shows the connecting step. */
typealias ConnectButtonAction = StartSearchingAction

/** The hint under the lists: clears the scanned devices and scans again. */
typealias HintClickAction = ClearDevicesAction

/** Opens the Bluetooth remote with the picked device (ConnectionNavigationAction kind 0). */
typealias BluetoothNavigationAction = ConnectionNavigationAction
