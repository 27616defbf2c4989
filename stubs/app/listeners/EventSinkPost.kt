/* Stand-in for the click callbackFlow's trySend, under the name app.listeners.DialogClickHandler's else kind calls it. */
package app.listeners

fun kotlinx.coroutines.channels.SendChannel<Any?>.post(value: Any?) {
    trySend(value)
}
