/* Stand-in for Play services' ApiException under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package T4

class f_2(@JvmField val a: StatusCode) : Exception() {
    /** The failure's status; a is its code. */
    class StatusCode(@JvmField val a: Int)
}
