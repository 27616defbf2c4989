/* Stand-in for WorkManager's `Logger` under its shrunk name (work-runtime is not on the class path), as
   app/network/NetworkStateCallback.kt calls it: `d()` = Logger.get(), `a(tag, message)` = debug. */
package i1

import android.util.Log

open class x_2 {
    open fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val INSTANCE = x_2()

        @JvmStatic
        fun d(): x_2 = INSTANCE
    }
}
