package app.text

/** Joins message parts; a null part reads "null", as string templates do. */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
