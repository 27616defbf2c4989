/* Stand-in for a Play Core / UMP provider under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package app.startup

open class N_2 {
    open fun zza_3(): Any? = null
}
