package app.dispatch

/** A capture-free callback of the remote screens (kind 11: after the select key's ad); nothing left to do. */
typealias DeferredAction = IntActionRunnable
