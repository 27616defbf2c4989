/* Stand-in for a Google Mobile Ads supplier interface under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package Q4

interface k {
    fun d(): Any
}
