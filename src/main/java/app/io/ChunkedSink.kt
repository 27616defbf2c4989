/*
 * Writes a chunked body to the owner's sink (owner.e). Each write frames its bytes as one chunk;
 * for example, 26 bytes become "1a", CRLF, the 26 bytes, then CRLF. close writes the terminating
 * empty chunk once, passes the timeout to J6.a_2.i and sets owner state to 3.
 */
package app.io

import U8.d_2
import U8.h_2
import U8.n_2
import U8.t_2
import U8.w_2
import java.io.IOException

class ChunkedSink(
    val owner: J6.a_2
) : t_2 {
    var closed = false
    val timeout: h_2 = h_2((owner.e as n_2).a.d())

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        (owner.e as n_2).flush()
    }

    override fun d(): w_2 {
        return this.timeout
    }

    override fun x(
        byteCount: Long,
        source: d_2
    ) {
        if (closed) throw IllegalStateException("closed")
        // Writing nothing is skipped, because a zero-size chunk would be read as the end of the
        // body.
        if (byteCount == 0L) return
        val sink = owner.e as n_2
        // The underlying sink's own closed flag is checked too, since it can be closed apart from
        // this wrapper.
        if (sink.c) throw IllegalStateException("closed")
        // chunk size in hex, then the chunk framed by CRLF
        sink.b.b0(byteCount)
        sink.a()
        val output = owner.e as n_2
        output.L("\r\n")
        output.x(byteCount, source)
        output.L("\r\n")
    }

    override fun close() {
        synchronized(this) {
            if (!closed) {
                // The flag is set before the terminator is written, so a second close, or a flush
                // afterwards, does nothing.
                closed = true
                (owner.e as n_2).L("0\r\n\r\n")
                J6.a_2.i(owner, timeout)
                owner.a = 3
            }
        }
    }
}
