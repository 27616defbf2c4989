/* Stand-in for the Cast RemoteMediaClient (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package remote

class RemoteClient {
    @JvmField
    var statusListener: Listener? = null

    @JvmField
    var metadataListener: Listener? = null

    interface Listener {
        fun onStatusUpdated() {
        }

        fun onMetadataUpdated() {
        }
    }
}

/** A Cast queue item. */
class QueueEntry
