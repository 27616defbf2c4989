/* Stand-in for a Google Mobile Ads signal-generator pair under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package A3

class n_2(@JvmField val a: Any?, @JvmField val b: Any?)
