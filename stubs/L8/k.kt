/* Stand-in for okhttp3 RealConnection under its shrunk name (okhttp's is internal), as
   app/io/AbstractChunkedSource.kt calls it: `k` = noNewExchanges. */
package L8

open class k {
    @JvmField var noNewExchanges: Boolean = false

    @Synchronized
    fun k() {
        noNewExchanges = true
    }
}
