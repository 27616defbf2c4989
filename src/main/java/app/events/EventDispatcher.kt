package app.events

/* An event dispatcher's collector role, as app/dispatch/StateEventCollector.kt (kind 3) calls it. */

interface EventSource

interface DispatchedEvent

fun interface EventDispatcher {
    fun dispatch(source: EventSource, event: DispatchedEvent)
}
