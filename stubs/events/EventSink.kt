/* Stand-in name for kotlinx-coroutines' SendChannel (the view-click callbackFlow's producer), as app.listeners.DialogClickHandler's else kind posts to it. */
package events

typealias EventSink = kotlinx.coroutines.channels.SendChannel<Any?>
