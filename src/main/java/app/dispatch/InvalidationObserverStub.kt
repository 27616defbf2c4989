/*
 * Receives invalidation callbacks over Binder. onTransact unpacks a string array for transaction
 * code 1 and calls onInvalidated. That launches an InvalidationDispatch on the tracker's scope, so
 * the binder thread returns without waiting for observers.
 */
package app.dispatch

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import kotlinx.coroutines.launch

/**
 * Binder stub that hands invalidated table names to the [tracker].
 */
class InvalidationObserverStub(
    val tracker: InvalidationClient
) : Binder(), IInvalidationObserver {
    init {
        attachInterface(this, IInvalidationObserver.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onInvalidated(tables: Array<String>) {
        tracker.scope.launch { InvalidationDispatch(tables, tracker).dispatch() }
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // The interface token is checked only for user call codes; INTERFACE_TRANSACTION lies
        // above this range and is answered next.
        if (code in 1..0xFFFFFF) {
            data.enforceInterface(IInvalidationObserver.DESCRIPTOR)
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply?.writeString(IInvalidationObserver.DESCRIPTOR)
            return true
        }
        // onInvalidated
        if (code == 1) {
            // The !! throws if the parcel carries a null array.
            onInvalidated(data.createStringArray()!!)
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }
}
