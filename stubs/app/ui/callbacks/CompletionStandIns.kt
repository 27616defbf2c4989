/* Stand-in for a library's completion holder and its configuration under the names app.ui.callbacks.CallbackDispatcher
   gives them (its type 0, which nothing in the app builds; not served here). */
package app.ui.callbacks

open class ConfigData

/** onCompleted(value) = complete the holder. */
open class CallbackHolder {
    open fun onCompleted(value: Any?) {}
}
