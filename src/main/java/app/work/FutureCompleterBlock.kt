package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.dispatch.SerialExecutor

/**
 * WorkManager's `executeAsync` resolver: runs [block] on [executor] and completes the future with its result
 * (or its failure). The tag names the future in its toString.
 */
class FutureCompleterBlock(
    @JvmField val executor: SerialExecutor,
    @JvmField val debugTag: String,
    @JvmField val block: () -> Unit,
) : CallbackToFutureAdapter.Resolver<Unit> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Unit>): Any {
        executor.execute {
            try {
                block()
                completer.set(Unit)
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
        return debugTag
    }
}
