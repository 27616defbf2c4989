/* Stand-in for Play Core's logger: a tag and formatted messages. */
package support

import android.util.Log

class PlayLogger(@JvmField val tag: String) {
    val a: String get() = tag

    fun info(fmt: String, args: Array<Any>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, fmt, args))
    }

    fun c(fmt: String, vararg args: Any) = info(fmt, arrayOf(*args))

    companion object {
        @JvmStatic
        fun format(tag: String, fmt: String, args: Array<Any>): String =
            "$tag : " + String.format(fmt, *args)

        @JvmStatic
        fun d(tag: String, fmt: String, vararg args: Any): String = format(tag, fmt, arrayOf(*args))
    }
}
