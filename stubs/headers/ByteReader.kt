/* Stand-in for Glide's image-header reader (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package headers

interface ByteReader {
    fun readShort(): Short

    fun readUnsignedShort(): Int

    fun readFully(length: Int, data: ByteArray): Int

    fun skip(count: Long): Long
}

/** The end of the stream was reached. */
class EndOfStreamException : java.io.IOException("Unexpectedly reached end of a file")
