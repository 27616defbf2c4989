package text

/** String helpers of the billing wrapper's models: the name of a billing error type. */
object StringFormatter {
    private val errorTypes = arrayOf(
        "CLIENT_NOT_READY", "CLIENT_DISCONNECTED", "PRODUCT_NOT_EXIST", "USER_CANCELED", "ITEM_NOT_OWNED", "BILLING_ERROR",
    )

    /** The error type stored as its position plus one; 0 is none. */
    @JvmStatic
    fun nameOf(errorType: Int): String = errorTypes.getOrNull(errorType - 1) ?: "null"

    /** Joins two parts, as the mdns record code builds its messages. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** Joins any number of parts, as the mdns listener builds its log lines. */
    @JvmStatic
    fun concatAll(vararg parts: String?): String = parts.joinToString("")
}
