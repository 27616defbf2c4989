/* Stand-in for Play Core's double-check provider wrapper under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package U5

object b_2 {
    /** Wraps a provider; here the provider is handed back as is. */
    @JvmStatic
    fun a(provider: Any?): Any? = provider
}
