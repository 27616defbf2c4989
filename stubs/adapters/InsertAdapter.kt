/* Room's insert adapter (androidx.room is served) under the name app.ads.bridge.DelegateWrapper's upsert constructor gives it. */
package adapters

typealias InsertAdapter = androidx.room.EntityInsertAdapter<*>
