/* Stand-in for a constant provider under its shrunk name (not served here), as app.startup.ServiceLocator builds it. */
package c3

open class f_2(@JvmField val kind: Int)
