/* Stand-in for the Google Mobile Ads request parcel factory under its shrunk name (not served here); app.ads.bridge.ActionDispatcher imports it. */
package v4

class k1_2
