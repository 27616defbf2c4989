package app.collection

/** androidx.collection's ArrayMap, under the name app/receiver/ReceiverBinding.kt uses for its menu-item cache. */
typealias IndexedArrayMap = androidx.collection.ArrayMap<Any, Any>
