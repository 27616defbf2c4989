/* Stand-in for a library no-argument action under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package P1

interface a_2 {
    fun s()
}
