/* Stand-in for okio ByteString under its shrunk name (not served under this name; okio's own constructor is
   internal), as U8/SegmentedByteString.kt extends and calls it. */
package U8

open class g_2(@JvmField val a_4: ByteArray) {
    /** hashCode cache; 0 = not computed. */
    @JvmField @Transient var b: Int = 0

    /** size. */
    open fun e(): Int = a_4.size

    /** hex. */
    open fun j(): String {
        val sb = StringBuilder(a_4.size * 2)
        for (byte in a_4) {
            sb.append(HEX[(byte.toInt() shr 4) and 0xf]).append(HEX[byte.toInt() and 0xf])
        }
        return sb.toString()
    }

    /** toByteArray. */
    open fun k(): ByteArray = a_4.copyOf()

    /** internalGet. */
    open fun l(index: Int): Byte = a_4[index]

    /** rangeEquals(offset, other array, otherOffset, byteCount). */
    open fun m(offset: Int, otherOffset: Int, other: ByteArray, byteCount: Int): Boolean =
        offset >= 0 && offset <= a_4.size - byteCount &&
            otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            a.a_2.a(offset, a_4, otherOffset, other, byteCount)

    /** rangeEquals(0, other, 0, byteCount). */
    open fun n(other: g_2, byteCount: Int): Boolean = other.m(0, 0, a_4, byteCount)

    /** toAsciiLowercase. */
    open fun o(): g_2 {
        val lower = a_4.copyOf()
        for (i in lower.indices) {
            val c = lower[i]
            if (c >= 'A'.code.toByte() && c <= 'Z'.code.toByte()) lower[i] = (c + 32).toByte()
        }
        return g_2(lower)
    }

    /** write(buffer, 0, byteCount). */
    open fun q(buffer: d_2, byteCount: Int) {
        for (i in 0 until byteCount) buffer.writeByte(a_4[i].toInt())
    }

    override fun equals(other: Any?): Boolean =
        other === this || (other is g_2 && other.e() == a_4.size && other.m(0, 0, a_4, a_4.size))

    override fun hashCode(): Int {
        if (b != 0) return b
        b = a_4.contentHashCode()
        return b
    }

    override fun toString(): String = "[hex=" + j() + "]"

    companion object {
        private const val HEX = "0123456789abcdef"

        /** EMPTY. */
        @JvmField
        val d: g_2 = g_2(ByteArray(0))
    }
}
