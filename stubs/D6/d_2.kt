/* Stand-in for firebase-encoders-json's encoder settings under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package D6

class d_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
