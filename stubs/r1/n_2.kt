/* Stand-in for ViewPager2's accessibility provider under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package r1

class n_2(@JvmField var d: Any?)
