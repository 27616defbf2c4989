/* Stand-in for a library's three-slot holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package A3

class l_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
