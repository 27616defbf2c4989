/* Stand-in for Apache Thrift's TProtocol under its shrunk name (not served here), as
   app.callbacks.CompositeCallback calls it. */
package B3

open class a_2 {
    /** The transport. */
    @JvmField
    var b: Any? = null

    /** readMessageBegin. */
    open fun y(): X8.k = X8.k(null, 0, 0)

    /** readMessageEnd. */
    open fun z() {}

    /** writeMessageBegin. */
    open fun Q(message: X8.k) {}

    /** writeMessageEnd. */
    open fun R() {}
}
