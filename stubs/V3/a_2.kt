/* Stand-in for a library callback with one boolean under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package V3

interface a_2 {
    fun f(selfCheck: Boolean)
}
