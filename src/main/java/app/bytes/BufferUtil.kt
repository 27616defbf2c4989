@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.Buffer
import okio.Options
import okio.Segment

object BufferUtil {

    /**
     * Lowercase hex digits, indexed by nibble value 0 to 15.
     */
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Matches the buffered bytes against the trie of [options]. Returns the matched option index,
     * otherwise the last prefix index seen (-1 if none); with [selectTruncated], -2 when the
     * buffer ends before the trie is resolved.
     */
    @JvmStatic
    fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
        // An empty buffer never reaches the trie: -2 when truncation is selected, otherwise -1.
        val head = this.head ?: return if (selectTruncated) -2 else -1

        var segment: Segment? = head
        var buffer = head.data
        var pos = head.pos
        var limit = head.limit

        val trie = options.trie
        var triePos = 0

        var prefixIndex = -1

        loop@ while (true) {
            // Each node starts with its header and the option index ending there (-1 for none), so
            // the last non-negative one is the longest match so far.
            val node = trie[triePos++].toInt()
            val byteCount = trie[triePos++].toInt()
            if (byteCount != -1) {
                prefixIndex = byteCount
            }

            val nextStep: Int
            // A null segment means every buffered byte was used before the trie resolved.
            if (segment == null) {
                break@loop
            } else if (node < 0) {
                // Scan node: -node bytes must match in sequence.
                val trieLimit = triePos + -node
                while (true) {
                    val b = buffer[pos++].toInt() and 0xff
                    val triieByte = trie[triePos++].toInt()
                    // A mismatch is a definite answer, so it returns the prefix index even with
                    // selectTruncated.
                    if (b != triieByte) return prefixIndex
                    val scanComplete = triePos == trieLimit
                    if (pos == limit) {
                        // Segments form a ring, so coming back to head means the data is
                        // exhausted.
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        buffer = segment.data

                        if (segment === head) {
                            // The buffer ended partway through a scan, so the result is truncated.
                            if (!scanComplete) break@loop
                            segment = null
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[triePos].toInt()
                        break
                    }
                }
            } else {
                // Select node: pick the branch whose byte matches the next buffered byte.
                val selectChoiceCount = node
                val selectByte = buffer[pos++].toInt() and 0xff
                val selectLimit = triePos + selectChoiceCount
                while (true) {
                    if (triePos == selectLimit) return prefixIndex
                    if (selectByte == trie[triePos].toInt()) {
                        // The next-step values sit after all the choice bytes, at offset
                        // selectChoiceCount.
                        nextStep = trie[triePos + selectChoiceCount].toInt()
                        break
                    }
                    triePos++
                }

                if (pos == limit) {
                    segment = segment.next!!
                    pos = segment.pos
                    limit = segment.limit
                    buffer = segment.data

                    if (segment === head) {
                        segment = null
                    }
                }
            }

            // A non-negative step is the matched option index; a negative one is the trie offset
            // of the next node.
            if (nextStep >= 0) return nextStep
            triePos = -nextStep
        }

        // Buffer ran out before a leaf: -2 if truncation is selected, else the longest prefix
        // seen.
        return if (selectTruncated) -2 else prefixIndex
    }

    /**
     * newline indexes the '\n'; for "ab\r\n" it is 3, so "ab" is read and 2 bytes skipped.
     */
    @JvmStatic
    fun Buffer.readUtf8Line(newline: Long): String =
        if (newline > 0 && this[newline - 1L] == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readString(newline - 1L, Charsets.UTF_8)
            skip(2L)
            result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = readString(newline, Charsets.UTF_8)
            skip(1L)
            result
        }
}
