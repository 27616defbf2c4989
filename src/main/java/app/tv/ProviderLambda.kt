/*
 * Wraps one of several unrelated deferred actions in a single zero-argument function and picks
 * which one by `kind` when it is invoked. These actions include returning what a fragment producer
 * gives, resolving a view-model factory, building a preferences file path, unregistering a network
 * callback, dropping a constraint listener, deleting work in a transaction and then scheduling,
 * and removing a processor job. `owner` and `source` are cast to whatever type the chosen branch
 * needs, so a pair that doesn't match the kind throws `ClassCastException` when invoked, not at
 * construction.
 */
package app.tv

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.core.Processor
import app.core.ProcessorJob
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings.SettingsScreen
import java.io.File
import java.util.UUID

class ProviderLambda(
    private val kind: Int,
    private val owner: Any,
    private val source: Any,
) : () -> Any? {

    /** The fragment producer of a screen's view-model lazy (RecentRemotesScreen 10/11, SettingsScreen 17/18): the screen itself, or what the producer it wraps gives. */
    constructor(owner: Any, role: Int) : this(FRAGMENT_PRODUCER, owner, role)

    override fun invoke(): Any? = when (kind) {
        // A `Function0` owner is called and its result returned; if that result is null, or the
        // owner is not a function, the owner itself is returned.
        FRAGMENT_PRODUCER -> (owner as? Function0<*>)?.invoke() ?: owner

        // Kinds 0 to 7 share one shape: forcing `source` yields a store owner, whose default
        // factory wins when it has one, otherwise the fragment in `owner` supplies its own.
        0 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as StreamingAppsFragment).defaultViewModelProviderFactory
        }

        1 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as TvHomeFragment).defaultViewModelProviderFactory
        }

        2 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as DeviceConnectScreen).defaultViewModelProviderFactory
        }

        3 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RecentRemotesScreen).defaultViewModelProviderFactory
        }

        4 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as BluetoothRemoteControl).defaultViewModelProviderFactory
        }

        5 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RemoteControlScreen).defaultViewModelProviderFactory
        }

        6 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RokuRemoteControl).defaultViewModelProviderFactory
        }

        7 -> {
            ((source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as SettingsScreen).defaultViewModelProviderFactory
        }

        8 -> {
            val applicationContext = owner as Context
            // For a name of "settings", this resolves to
            // `filesDir/datastore/settings.preferences_pb`.
            val fileName = (source as DataStoreName).name + ".preferences_pb"
            File(applicationContext.applicationContext.filesDir, "datastore/$fileName")
        }

        9 -> {
            Logger.get().debug(
                NetworkRequestConstraintController.TAG,
                "NetworkRequestConstraintController unregister callback"
            )
            (owner as NetworkCallbackRegistry).connectivityManager.unregisterNetworkCallback((source as ConnectivityCallback))
        }

        10 -> {
            val tracker = (owner as ConstraintController).tracker
            val listener = source as Listener
            // Removal and the emptiness check happen under the tracker's lock, so no listener can
            // be added between them; tracking stops only if this listener was present and was the
            // last one.
            synchronized(tracker.lock) {
                // Stop tracking once the last listener is gone
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
            // Gives the branch a `Unit` value, since the synchronized block yields the if's
            // result.
            Unit
        }

        11 -> {
            val workManagerImpl = owner as WorkManagerImpl
            val workDatabase = workManagerImpl.workDatabase
            val body = TransactionBody(25, workManagerImpl, source as UUID)
            workDatabase.runInTransaction(TransactionRunnable(body, 0))
            // Runs only after `runInTransaction` returns, so scheduling sees the state the
            // transaction left.
            Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
        }

        else -> {
            (owner as Processor).remove((source as ProcessorJob))
        }
    }

    /**
     * Kind 12 is not matched by any explicit branch, so invoking this removes `job` from
     * `processor`.
     */
    constructor(processor: Processor, job: ProcessorJob, flag: Boolean) : this(12, processor, job)

    private companion object {
        // Being negative, it cannot clash with the kinds 0 to 12.
        const val FRAGMENT_PRODUCER = -10
    }
}
