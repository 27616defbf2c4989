/* Stand-in for the Google Mobile Ads signal request builder (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package adrequests

class AdRequestBuilder(@JvmField val adSource: Any?) {
    /** Builds the signal request; here it is already done, with no signals. */
    fun buildRequest(
        source: Any?, a: Any?, format: String, b: Any?, c: Any?, d: Int, e: Any?, extras: android.os.Bundle, f: Any?,
    ): Request = Request()

    class Request {
        fun zzb(): futures.FutureResult = futures.FutureResult()
    }
}
