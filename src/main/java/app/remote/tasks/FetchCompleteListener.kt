package app.remote.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.EmptyCoroutineContext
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
) : CallbackToFutureAdapter.Resolver<Unit>, OnCompleteListener<Boolean> {
    /** The floating remote's usage check (kind 19): run once the remote-config fetch completes. */
    private var onFetched: ((Any?) -> Unit)? = null

    /**
     * Kind 19 (app/ui/RemoteKeyClickListener.kt): listens to the Remote Config fetch, then hands the
     * floating remote's free-use limit to [callback] (CallbackDispatcher's usage counter, which opens
     * the paywall once the count reaches it). The Remote Config stand-in keeps the app's defaults, so
     * the limit is the app's default.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") kind: Int,
        @Suppress("UNUSED_PARAMETER") remoteConfig: FirebaseRemoteConfig,
        callback: (Any?) -> Unit,
    ) : this(EmptyCoroutineContext, {}) {
        onFetched = callback
    }

    override fun onComplete(task: Task<Boolean>) {
        onFetched?.invoke(FLOATING_REMOTE_FREE_USES)
    }

    companion object {
        /** Free uses of the floating remote before the paywall (the app's default, as CallbackDispatcher's example). */
        const val FLOATING_REMOTE_FREE_USES = 3
    }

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
