/* Stand-in for the Google Mobile Ads SDK-core webview result under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package F4

class u_2
