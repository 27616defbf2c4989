/* Stand-in for the Cast request tracker callback (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package logging

interface RequestCallback {
    fun onRequestCompleted(
        requestId: String?, timestamp: Long, type: Int,
        requestData: requestinfo.ActionKeyProvider?, writeWatermarkUs: Long, averageFrameLatencyUs: Long,
    )

    fun onRequestReplaced(requestId: String?, timestamp: Long, qualifierIds: Long, writeWatermarkUs: Long)
}
