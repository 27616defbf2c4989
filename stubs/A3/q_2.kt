/* Stand-in for the Google Mobile Ads signal-generator holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package A3

class q_2(@JvmField var c: Any?, @JvmField var d: Any?)
