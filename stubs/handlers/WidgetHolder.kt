/* Stand-in for kotlinx-coroutines-android's HandlerContext (handler = its Handler) under the name
   app.ui.callbacks.CallbackDispatcher gives it (its type 9, which nothing in the app builds). */
package handlers

import android.os.Handler
import android.os.Looper

open class WidgetHolder(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
