/* Stand-in for the Amazon Fling player-device "onStatusChanged" argument struct under its shrunk name (not served here),
   as app.callbacks.CompositeCallback calls it: a = device id, b = status, c = position, d = isset flags, a(in) = read. */
package l3

open class h_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Long = 0L

    @JvmField
    var d: BooleanArray? = null

    open fun a(protocol: B3.a_2) {}
}
