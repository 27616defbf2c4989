/* Room's update adapter (androidx.room is served) under the name app.ads.bridge.DelegateWrapper's upsert constructor gives it. */
package updates

typealias UpdateAdapter = androidx.room.EntityDeleteOrUpdateAdapter<*>
