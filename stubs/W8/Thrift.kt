/* Stand-in for Apache Thrift's TException, TApplicationException and TProcessor under their shrunk names
   (not served here), as app.callbacks.CompositeCallback calls them. */
package W8

import org.apache.thrift.TApplicationException
/** TException. */
open class d_2(message: String? = null) : Exception(message)

/** TApplicationException(type, message): b(protocol) = write. */
open class a_2(@JvmField val type: Int, message: String?) : d_2(message) {
    open fun b(protocol: B3.a_2) {}
}

/** TProcessor: d(in, out) = process. */
interface e_2 {
    @Throws(d_2::class)
    fun d(inputStream: B3.a_2, outputStream: B3.a_2): Boolean
}
