/* Stand-in for a Google Mobile Ads signal source under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package S4

class j
