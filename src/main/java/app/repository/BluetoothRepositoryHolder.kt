/*
 * Holds one BluetoothRepository given at construction and exposes it read-only.
 */
package app.repository

import app.data.BluetoothRepository

class BluetoothRepositoryHolder(
    val bluetoothRepository: BluetoothRepository
)
