/* Stand-in for okio's `-Util.kt` helpers under their shrunk name (internal in okio), as
   U8/SegmentedByteString.kt calls them. */
package a

object a_2 {
    /** arrayRangeEquals. */
    @JvmStatic
    fun a(aOffset: Int, a: ByteArray, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    /** checkOffsetAndCount. */
    @JvmStatic
    fun e(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
