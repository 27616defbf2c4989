/* Stand-in for WorkManager's `Logger` under its shrunk name (work-runtime is not on the class path), as
   app/network/NetworkStateCallback.kt calls it: `d()` = Logger.get(), `a(tag, message)` = debug. */
package i1

import android.util.Log

open class x_2 {
    open fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** debug(tag, message), as app.tv.ProviderLambda kind 9 calls it. */
    fun debug(tag: String, message: String) = a(tag, message)

    companion object {
        private val INSTANCE = x_2()

        /** Logger.get(), as app.tv.ProviderLambda kind 9 calls it. */
        @JvmStatic
        fun get(): x_2 = INSTANCE

        @JvmStatic
        fun d(): x_2 = INSTANCE
    }
}
