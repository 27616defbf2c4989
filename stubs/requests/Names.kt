/* Stand-in for the Cast RemoteMediaPlayer result classes (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package requests

import com.google.android.gms.common.api.Status

/** A pending result, set once. */
open class PendingRequestResult {
    @JvmField
    var result: Any? = null

    fun f(value: Any?) {
        check(result == null) { "Result already set" }
        result = value
    }
}

class RequestResult(@JvmField val status: Status, @JvmField val kind: Int)

/** The RemoteMediaPlayer logger. */
class RequestLogs(@JvmField val tag: String) {
    fun format(message: String): String = message

    companion object {
        @JvmField
        val LOGGER = RequestLogs("RemoteMediaPlayer")
    }
}
