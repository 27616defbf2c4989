package app.billing

/** The compiler's switch table over billing error types, read by handleBillingResponse; no error type has a branch there. */
internal object ErrorCodeMap {
    @JvmField
    val map: Map<Int, Int> = emptyMap()
}
