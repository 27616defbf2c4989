package app.remote.actions

import app.data.DeviceStore
import app.repository.RepositoryHolder

/** The HID connector's holder as BluetoothConnectCollector reaches it (`repository.source.controller`). */
internal val RepositoryHolder.source: DeviceStore
    get() = repository
