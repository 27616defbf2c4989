package app.os

/** androidx.core's CancellationSignal, under the name app/receiver/ReceiverBinding.kt uses. */
typealias OperationSignal = androidx.core.os.CancellationSignal
