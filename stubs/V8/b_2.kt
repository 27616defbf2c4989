/* Stand-in for okio's internal `-SegmentedByteString.kt` `segment(pos)` under its shrunk name, as
   U8/SegmentedByteString.kt calls it. */
package V8

import U8.SegmentedByteString

object b_2 {
    /** The index of the segment that holds byte [pos]. */
    @JvmStatic
    fun b(byteString: SegmentedByteString, pos: Int): Int {
        val directory = byteString.directory
        val count = byteString.segments.size
        var low = 0
        var high = count - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val end = directory[mid]
            if (end <= pos) low = mid + 1 else high = mid - 1
        }
        return low
    }
}
