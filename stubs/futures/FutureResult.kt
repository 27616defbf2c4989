/* Stand-in for the Google Mobile Ads listenable future (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package futures

class FutureResult(@JvmField val value: Any? = null)
