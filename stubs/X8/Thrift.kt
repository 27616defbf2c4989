/* Stand-in for Apache Thrift's TMessage, TProtocolUtil and TProtocolException under their shrunk names
   (not served here), as app.callbacks.CompositeCallback calls them. */
package X8

import org.apache.thrift.protocol.TProtocolUtil
import org.apache.thrift.protocol.TMessage
/** TMessage(name, type, seqid). */
open class k(@JvmField val a: String?, @JvmField val b: Byte, @JvmField val c: Int)

/** TProtocolUtil: c(protocol, type) = skip. */
object a_2 {
    @JvmStatic
    fun c(protocol: B3.a_2, type: Byte) {}
}

/** TProtocolException. */
open class l_2(message: String? = null) : W8.d_2(message)
