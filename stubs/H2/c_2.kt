/* Stand-in for a holder under its shrunk name (not served here), as app.util2.CoreHelpers names it (the topics
   manager); app.ads.bridge.ActionDispatcher also imports H2.c_2 and builds it as c_2(holder, kind). */
package H2

open class c_2(@JvmField val a: Any? = null, @JvmField val kind: Int = 0)
