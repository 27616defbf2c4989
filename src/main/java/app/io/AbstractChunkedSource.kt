/*
 * Reads from the owner's source (owner.d) and treats a failed read as end of input. On an
 * IOException it calls k on owner.c, runs endOfInput, then rethrows. endOfInput moves owner state
 * 5 to 6 after passing the timeout to J6.a_2.i.
 */
package app.io

import L8.k
import U8.d_2
import U8.h_2
import U8.p_2
import U8.u_2
import U8.w_2
import java.io.IOException

abstract class AbstractChunkedSource(
    val owner: J6.a_2
) : u_2 {
    var closed = false
    /**
     * Wraps the underlying source's timeout, so it is read once at construction.
     */
    val timeout: h_2 = h_2((owner.d as p_2).a.d())

    override fun R(byteCount: Long, sink: d_2): Long {
        try {
            val bytesRead = (owner.d as p_2).R(byteCount, sink)
            return bytesRead
        } catch (e: IOException) {
            (owner.c as k).k()
            endOfInput()
            throw e
        }
    }

    /**
     * State 6 means this already ran, so repeated calls do nothing, and any state other than 5 or
     * 6 throws.
     */
    fun endOfInput() {
        val state = owner.a
        if (state != 6) {
            when (state) {
                5 -> {
                    J6.a_2.i(owner, timeout)
                    owner.a = 6
                }
                else -> throw IllegalStateException("state: " + owner.a)
            }
            return
        }
    }

    override fun d(): w_2 {
        return this.timeout
    }
}
