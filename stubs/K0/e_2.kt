/* Stand-in for Room's RoomSQLiteQuery bindings under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package K0

class e_2(@JvmField val b: String, capacity: Int) {
    @JvmField
    val d = IntArray(capacity + 1)

    @JvmField
    val e = LongArray(capacity + 1)

    @JvmField
    val f = DoubleArray(capacity + 1)

    @JvmField
    val g = arrayOfNulls<String>(capacity + 1)

    @JvmField
    val h = arrayOfNulls<ByteArray>(capacity + 1)
}
