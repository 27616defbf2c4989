/* Stand-in for ViewPager2's accessibility provider (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package paging

class PagerAccessibility(@JvmField var pager: Any?)
