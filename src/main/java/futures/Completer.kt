package futures

/** concurrent-futures' completer, under the shrunk name the merged Runnables complete it by. */
typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
