/*
 * Holds one DeviceStore given at construction and exposes it as repository.
 */
package app.repository

import app.data.DeviceStore

class RepositoryHolder(
    val repository: DeviceStore
)
