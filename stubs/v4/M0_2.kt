/* Stand-in for the Google Mobile Ads request data under its shrunk name (not served here); app.ads.bridge.ActionDispatcher imports it. */
package v4

class M0_2(@JvmField val builder: L0_2)
