/* Stand-in for a Play Core provider under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package B1

class j(@JvmField val a: Any?, @JvmField val kind: Int)
