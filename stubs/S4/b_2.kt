/* Stand-in for Play services' ConnectionResult under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher and DelegateWrapper call it. */
package S4

class b_2(@JvmField val a: Int) {
    fun hasResolution(): Boolean = false

    companion object {
        @JvmField
        val e = b_2(0)

        @JvmField
        val SUCCESS = e
    }
}
