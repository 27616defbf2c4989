/* Stand-in for a library's "network available/lost" task under the name app/network/NetworkStateCallback.kt
   (kind 0) posts: it records the change for its callback. */
package tasks

class ConnectivityChangeTask(
    @JvmField val callback: Any,
    @JvmField val available: Boolean,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        lastAvailable = available
    }

    companion object {
        @JvmField
        @Volatile
        var lastAvailable: Boolean? = null
    }
}
