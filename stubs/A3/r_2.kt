/* Stand-in for a Play services component holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package A3

class r_2(@JvmField val b: Any?, @JvmField val kind: Int)
