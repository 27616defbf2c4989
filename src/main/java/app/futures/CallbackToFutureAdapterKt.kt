package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** androidx.concurrent's `CallbackToFutureAdapter.getFuture`, under the name app/dialog/DialogUtils.kt calls. */
object CallbackToFutureAdapterKt {
    @JvmStatic
    fun <T> getFuture(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver)
}
