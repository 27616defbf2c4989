/* Stand-in for Play Core's provider (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package providers

interface TaskClient {
    fun get(): Any
}
