/* Stand-in for Firebase's Provider under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package H6

interface b_2 {
    fun get(): Any?
}
