/* Stand-in for a Play Core component holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package e1

class j(@JvmField val b: Any?, @JvmField val kind: Int)
