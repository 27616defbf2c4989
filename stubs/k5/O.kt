/* Stand-in for the Cast request tracker callback under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package k5

interface O {
    fun e(source: String, random: Long, exec: Int, next: O5.e_2?, parent: Long, manager: Long)

    fun h(thread: String, requestId: Long, timestamp: Long, tag: Long)
}
