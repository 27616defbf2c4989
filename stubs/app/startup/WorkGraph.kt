/* Stand-in for the provider graph internals (Dagger's DoubleCheck, a provider, a constant provider holder) under their
   shrunk names (not served here), as app.startup.ServiceLocator calls them. */
package app.startup

/** DoubleCheck: a(provider) = the cached provider of it. */
open class N_2(@JvmField val provider: Any?) {
    /** As ActionDispatcher's Play Core/UMP provider role reads it: nothing is provided here. */
    open fun zza_3(): Any? = null

    companion object {
        @JvmStatic
        fun a(provider: Any?): N_2 = if (provider is N_2) provider else N_2(provider)
    }
}

/** A provider built from the task executor (kind picks what it provides). */
open class g_2(@JvmField val source: A3.r_2?, @JvmField val kind: Int)

/** b = the constant database provider. */
open class w_2 {
    companion object {
        @JvmField
        val b: Any? = null
    }
}
