/* Stand-ins for WorkManager internals and the DataStore file name (work-runtime and datastore-preferences are
   not served here) under the names app.tv.ProviderLambda's library kinds 8 to 11 use; nothing in the app
   reaches those kinds. Where a stand-in already exists under another name, the name points at it. */
package app.tv

import android.net.ConnectivityManager
import androidx.work.impl.WorkDatabase

/** WorkManagerImpl: its database, configuration and schedulers. */
typealias WorkManagerImpl = j1.WorkManagerImpl

/** WorkManager's Logger (`get()`, `debug(tag, message)`). */
typealias Logger = i1.x_2

/** The network callback the constraint controller registered (the SDK's own class). */
typealias ConnectivityCallback = ConnectivityManager.NetworkCallback

/** CancelWorkRunnable's transaction body for one id: app.dispatch.DispatchTask kind 25 cancels the work with that id. */
typealias TransactionBody = app.dispatch.DispatchTask

/** The controller that registered the network callback holds the connectivity manager. */
typealias NetworkCallbackRegistry = NetworkRequestConstraintController

/** A Preferences DataStore's name: its file is datastore/<name>.preferences_pb. */
class DataStoreName(@JvmField val name: String)

/** NetworkRequestConstraintController: its log tag and the connectivity manager it registers with. */
class NetworkRequestConstraintController(@JvmField val connectivityManager: ConnectivityManager) {
    companion object {
        const val TAG = "NetworkRequestConstraintController"
    }
}

/** ConstraintListener: told when a tracked constraint changes. */
interface Listener

/** ConstraintTracker: its lock, its listeners and stopTracking. */
open class ConstraintTracker {
    @JvmField val lock = Any()
    @JvmField val listeners = LinkedHashSet<Listener>()

    /** Nothing is tracked here, so there is nothing to stop. */
    open fun stopTracking() {
    }
}

/** ConstraintController: the tracker it listens to. */
class ConstraintController(@JvmField val tracker: ConstraintTracker)

/** Room's runInTransaction body wrapper: runs the body. */
class TransactionRunnable(private val body: Runnable, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() = body.run()
}

/** WorkManager's Schedulers: no scheduler runs here, so scheduling does nothing. */
object Schedulers {
    @JvmStatic
    fun schedule(configuration: Any?, workDatabase: WorkDatabase?, schedulers: List<Any?>?) {
    }
}
