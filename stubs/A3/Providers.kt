/* Stand-in for merged provider classes under their shrunk names (not served here), as app.startup.ServiceLocator and
   app.ads.bridge.ActionDispatcher build them: r_2(value, kind) holds b = its value; l_2 combines three inputs. */
package A3

open class r_2(@JvmField val b: Any?, @JvmField val kind: Int)

open class l_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
