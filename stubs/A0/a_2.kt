/* Stand-in for a library lambda holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package A0

class a_2(@JvmField val target: Any?, @JvmField val kind: Int)
