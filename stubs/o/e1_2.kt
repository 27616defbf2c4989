/* Stand-in for the assembled component of app.startup.ServiceLocator's provider graph under its shrunk name
   (not served here), as ServiceLocator builds it. */
package o

open class e1_2(
    @JvmField val a: Any?,
    @JvmField val b: app.startup.N_2?,
    @JvmField val c: app.startup.N_2?,
    @JvmField val d: app.startup.N_2?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: app.startup.N_2?
)
