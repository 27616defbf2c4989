/* Stand-in for okio's Buffer, Segment, ByteString, Sink, Source, ForwardingTimeout, RealBufferedSink and
   RealBufferedSource under their shrunk names (the real classes keep these members internal or under other names),
   as U8/SegmentedByteString.kt, app/io/ChunkedSink.kt and app/io/AbstractChunkedSource.kt call them. */
package U8

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/** okio `Segment`: a slice of a byte array in a buffer's circular list (`f` = next, `g` = prev). */
class q_2(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
    @JvmField var shared: Boolean,
) {
    @JvmField var f: q_2? = null
    @JvmField var g: q_2? = null

    /** push: links [segment] after this one and returns it. */
    fun b(segment: q_2): q_2 {
        segment.g = this
        segment.f = f
        f!!.g = segment
        f = segment
        return segment
    }
}

/** okio `Buffer`: `a_4` = head segment, `b` = size. */
open class d_2 {
    @JvmField var a_4: q_2? = null
    @JvmField var b: Long = 0L

    private fun writableSegment(minimumCapacity: Int): q_2 {
        val head = a_4
        if (head == null) {
            val s = q_2(ByteArray(8192), 0, 0, false)
            s.f = s
            s.g = s
            a_4 = s
            return s
        }
        val tail = head.g!!
        if (tail.limit + minimumCapacity > tail.data.size || tail.shared) {
            return tail.b(q_2(ByteArray(8192), 0, 0, false))
        }
        return tail
    }

    fun writeByte(value: Int): d_2 {
        val s = writableSegment(1)
        s.data[s.limit++] = value.toByte()
        b += 1
        return this
    }

    /** writeUtf8 (the callers only write ASCII framing). */
    fun writeUtf8(text: String): d_2 {
        for (byte in text.toByteArray(Charsets.UTF_8)) writeByte(byte.toInt())
        return this
    }

    /** writeHexadecimalUnsignedLong. */
    fun b0(v: Long): d_2 = writeUtf8(java.lang.Long.toHexString(v))
}

/** okio `Timeout` under its shrunk name. */
typealias w_2 = Timeout

/** okio `ForwardingTimeout`: forwards to [delegate]. */
open class h_2(@JvmField var delegate: w_2) : Timeout() {
    override fun timeout(timeout: Long): Timeout = delegate.timeout(timeout)
    override fun hasDeadline(): Boolean = delegate.hasDeadline()
    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()
    override fun deadline(deadlineNanos: Long): Timeout = delegate.deadline(deadlineNanos)
    override fun clearTimeout(): Timeout = delegate.clearTimeout()
    override fun clearDeadline(): Timeout = delegate.clearDeadline()
    override fun throwIfReached() = delegate.throwIfReached()
}

/** okio `Sink`: `x` = write(source, byteCount), `d` = timeout. */
interface t_2 : Closeable, Flushable {
    @Throws(IOException::class)
    fun x(byteCount: Long, source: d_2)

    fun d(): w_2
}

/** okio `Source`: `R` = read(sink, byteCount), `d` = timeout. */
interface u_2 : Closeable {
    @Throws(IOException::class)
    fun R(byteCount: Long, sink: d_2): Long

    fun d(): w_2
}

/** okio `RealBufferedSink`: `a` = the sink, `b` = its buffer, `c` = closed. */
class n_2(@JvmField val a: t_2) : t_2 {
    @JvmField val b: d_2 = d_2()
    @JvmField var c: Boolean = false

    /** emitCompleteSegments (this stand-in writes everything buffered). */
    fun a(): n_2 {
        check(!c) { "closed" }
        if (b.b > 0L) a.x(b.b, b)
        b.a_4 = null
        b.b = 0L
        return this
    }

    /** writeUtf8. */
    fun L(text: String): n_2 {
        check(!c) { "closed" }
        b.writeUtf8(text)
        return a()
    }

    override fun x(byteCount: Long, source: d_2) {
        check(!c) { "closed" }
        a()
        a.x(byteCount, source)
    }

    override fun d(): w_2 = a.d()

    override fun flush() {
        check(!c) { "closed" }
        a()
        a.flush()
    }

    override fun close() {
        if (c) return
        c = true
        a.close()
    }
}


/** okio `RealBufferedSource`: `a` = the source; `R` reads through to it. */
class p_2(@JvmField val a: u_2) : u_2 {
    override fun R(byteCount: Long, sink: d_2): Long = a.R(byteCount, sink)

    override fun d(): w_2 = a.d()

    override fun close() = a.close()
}
