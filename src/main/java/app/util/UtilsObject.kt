package app.util

/** String joins as callers reach them through Utils. */
object Utils {
    @JvmStatic
    fun concatFour(s: String, s1: String, s2: String, s3: String): String = app.util.concatFour(s, s1, s2, s3)

    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }
}
