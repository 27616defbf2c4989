package app.solver

/** The ordinal of an error type as the switch table of app.billing.CompositeCallback indexes it; error types are already their ordinals. */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int = value
}
