/* Stand-in for the Google Mobile Ads video options under its shrunk name (not served here); app.ads.bridge.ActionDispatcher imports it. */
package o4

class x_2
