/* Stand-in for a provider under its shrunk name (not served here), as app.startup.ServiceLocator builds it
   (d_2(source, kind)) and app.util.CoreHelpers names it (the cached topics result). */
package H2

open class d_2(@JvmField val a: Any? = null, @JvmField val kind: Int = 0)
