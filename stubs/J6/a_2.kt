/* Stand-in for okhttp3 Http1ExchangeCodec under its shrunk name (okhttp's codec is internal), as
   app/io/ChunkedSink.kt and app/io/AbstractChunkedSource.kt call it: `a` = state, `c` = connection,
   `d` = source, `e` = sink, `i` = detachTimeout. */
package J6

import U8.h_2
import U8.w_2

class a_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) {
    @JvmField var a: Int = 0

    companion object {
        /** detachTimeout: the timeout stops forwarding to the socket's timeout. */
        @JvmStatic
        fun i(owner: a_2, timeout: h_2) {
            val oldDelegate = timeout.delegate
            timeout.delegate = w_2.NONE
            oldDelegate.clearDeadline()
            oldDelegate.clearTimeout()
        }
    }
}
