/* Stand-in for a library's main-thread handler holder under the name app/network/NetworkStateCallback.kt
   (kind 0) uses. */
package handlers

import android.os.Handler
import android.os.Looper

object HandlerProvider {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler
}
