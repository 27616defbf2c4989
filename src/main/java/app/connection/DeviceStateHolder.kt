package app.connection

import androidx.lifecycle.ViewModel

/** A view model in the app's Hilt map that no screen asks for. */
class DeviceStateHolder : ViewModel()
