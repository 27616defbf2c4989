package app.connection

import androidx.lifecycle.ViewModel
import app.repository.RepositoryHolder

/** The main screen's view model for the Bluetooth remote: it sends key reports through the app's HID connector. */
class BluetoothRemoteViewModel(val connectionUseCase: RepositoryHolder) : ViewModel() {
    val repository: RepositoryHolder
        get() = connectionUseCase

    fun sendReport(report: ByteArray) {
        connectionUseCase.repository.connector.sendReport(report)
    }

    fun send(report: ByteArray) = sendReport(report)
}
