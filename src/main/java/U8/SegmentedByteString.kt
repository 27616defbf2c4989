/*
 * Presents bytes spread over several arrays as one sequence without copying them up front.
 * Lookups, region comparisons, hashing and buffer writes walk the directory segment by segment,
 * while the string and conversion methods first flatten everything with joinSegments. The hash is
 * cached in the inherited b field.
 */
package U8

import V8.b_2
import a.a_2

// The directory holds each segment's cumulative end offset, followed by each segment's start position in its array.
class SegmentedByteString(
    @JvmField @Transient val segments: Array<ByteArray>,
    @JvmField @Transient val directory: IntArray,
) : g_2(g_2.d.a_4) {

    /**
     * The last cumulative end is the total byte count: with segments of 4 and 3 bytes the
     * directory is [4, 7, start0, start1], so this returns 7.
     */
    override fun e(): Int = directory[segments.size - 1]

    override fun equals(other: Any?): Boolean =
        other === this || (other is g_2 &&
            other.e() == e() &&
            n(other, e()))

    override fun hashCode(): Int {
        // Zero means not yet computed, so a sequence whose hash really is 0 is rehashed on every
        // call.
        val cached = b
        if (cached != 0) return cached

        var result = 1
        val segs = segments
        val dir = directory
        val segCount = segs.size
        var segmentStart = 0

        for (segmentIndex in 0..<segCount) {
            val segmentEnd = dir[segmentIndex]
            val bytesOffset = dir[segCount + segmentIndex]
            val segment = segs[segmentIndex]
            // Turns the cumulative end into an array position: a segment holding logical bytes 0
            // to 3 from array position 2 gives 4 - 0 + 2 = 6, so positions 2 to 5 are hashed.
            val segmentEnd2 = segmentEnd - segmentStart + bytesOffset
            for (byteOffset in bytesOffset..<segmentEnd2) {
                result = 31 * result + segment[byteOffset]
            }
            segmentStart = segmentEnd
        }

        b = result
        return result
    }

    override fun j(): String = g_2(joinSegments()).j()

    override fun k(): ByteArray = joinSegments()

    override fun l(index: Int): Byte {
        val segs = segments
        val dir = directory
        a_2.e(dir[segs.size - 1].toLong(), index.toLong(), 1L)

        // The result is used as the segment index; earlier segments' bytes are subtracted and the
        // array start added, so with directory [4, 7, 2, 0] index 5 reads segment 1 at position 5
        // - 4 + 0 = 1.
        val segment = b_2.b(this, index)
        val segmentOffset = if (segment == 0) 0 else dir[segment - 1]
        val bytesOffset = dir[segs.size + segment]
        return segs[segment][(index - segmentOffset + bytesOffset)]
    }

    override fun m(
        offset: Int,
        otherOffset: Int,
        other: ByteArray,
        byteCount: Int,
    ): Boolean {
        // An out-of-range region yields false instead of throwing.
        if (offset < 0 || offset > e() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) return false

        var offset = offset
        var otherOffset = otherOffset
        val limit = offset + byteCount
        val segmentIndex = b_2.b(this, offset)

        // Each pass compares only the part inside one segment: offset 3 and byteCount 3 with ends
        // [4, 7] take 1 byte, then 2.
        var segmentStart = segmentIndex
        while (offset < limit) {
            val segmentOffset = if (segmentStart == 0) 0 else directory[segmentStart - 1]
            val segmentSize = directory[segmentStart] - segmentOffset
            val bytesOffset = directory[segments.size + segmentStart]
            val segment = segments[segmentStart]
            val segmentLimit = minOf(limit, segmentOffset + segmentSize)
            val count = segmentLimit - offset

            if (!a_2.a(offset - segmentOffset + bytesOffset, segment, otherOffset, other, count)) return false

            otherOffset += count
            offset += count
            segmentStart += 1
        }

        return true
    }

    override fun n(other: g_2, byteCount: Int): Boolean {
        // Compares only the first byteCount bytes, handing each segment slice to other.m with this
        // segment's array as the bytes to match.
        if (e() - byteCount < 0) return false

        var offset = 0
        var otherOffset = 0
        val segmentIndex = b_2.b(this, 0)

        var segmentStart = segmentIndex
        while (offset < byteCount) {
            val segmentOffset = if (segmentStart == 0) 0 else directory[segmentStart - 1]
            val segmentSize = directory[segmentStart] - segmentOffset
            val bytesOffset = directory[segments.size + segmentStart]
            val segment = segments[segmentStart]
            val segmentLimit = minOf(byteCount, segmentOffset + segmentSize)
            val count = segmentLimit - offset

            if (!other.m(otherOffset, offset - segmentOffset + bytesOffset, segment, count)) return false

            otherOffset += count
            offset += count
            segmentStart += 1
        }

        return true
    }

    override fun o(): g_2 = g_2(joinSegments()).o()

    override fun q(buffer: d_2, byteCount: Int) {
        var segmentStart = 0
        val segmentIndex = b_2.b(this, 0)

        var segmentPos = segmentIndex
        while (segmentStart < byteCount) {
            val segmentOffset = if (segmentPos == 0) 0 else directory[segmentPos - 1]
            val segmentSize = directory[segmentPos] - segmentOffset
            val bytesOffset = directory[segments.size + segmentPos]
            val segmentLimit = minOf(byteCount, segmentOffset + segmentSize)
            val segmentByteCount = segmentLimit - segmentStart

            val offsetInSegment = segmentStart - segmentOffset + bytesOffset
            // The new segment shares the backing array instead of copying it.
            val segment = q_2(segments[segmentPos], offsetInSegment, offsetInSegment + segmentByteCount, true)
            // A null head means an empty buffer, so the first segment links to itself; later ones
            // are attached after the tail, found through the head's g link.
            val head = buffer.a_4
            if (head == null) {
                segment.g = segment
                segment.f = segment
                buffer.a_4 = segment
            } else {
                val tail = head.g
                tail!!.b(segment)
            }

            segmentStart += segmentByteCount
            segmentPos += 1
        }
        buffer.b += byteCount.toLong()
    }

    /**
     * Copies every segment's slice in order into one array sized to the total.
     */
    fun joinSegments(): ByteArray {
        val result = ByteArray(e())
        val segments = segments
        val directory = directory
        val segCount = segments.size
        var segmentStart = 0
        var target = 0

        for (segmentIndex in 0..<segCount) {
            val segmentEnd = directory[segmentIndex]
            val segmentOffset = directory[segCount + segmentIndex]
            val segment = segments[segmentIndex]
            segment.copyInto(result, target, segmentOffset, segmentOffset + segmentEnd - segmentStart)
            target += segmentEnd - segmentStart
            segmentStart = segmentEnd
        }

        return result
    }

    override fun toString(): String = g_2(joinSegments()).toString()
}
