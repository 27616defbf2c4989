package app.remote.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * WorkManager's `launchFuture` resolver (the role app/dialog/DialogUtils.kt `startFuture` builds): runs [block]
 * in [context] and completes the future when it ends; cancelling the future cancels the coroutine.
 * (app/ui/RemoteKeyClickListener.kt builds the same name with `(19, remoteConfig, callback)` as a Firebase
 * fetch OnCompleteListener: that role belongs with its area and goes in this one class.)
 */
class FetchCompleteListener(
    @JvmField val context: CoroutineContext,
    @JvmField val block: suspend CoroutineScope.() -> Unit,
) : CallbackToFutureAdapter.Resolver<Unit> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Unit>): Any {
        val job = CoroutineScope(context).launch {
            try {
                block()
                completer.set(Unit)
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
        completer.addCancellationListener({ job.cancel() }, Executor { it.run() })
        return job
    }
}
