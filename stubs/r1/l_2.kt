/* Stand-in for a Play services app-set-ID provider holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package r1

class l_2(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?)
