/* Stand-in for the Amazon Fling player-device internals under their shrunk names (not served here), as
   app.callbacks.CompositeCallback calls them. */
package t3

/** The listeners registered per device id. */
object j {
    @JvmField
    val e: MutableMap<String?, Any?> = HashMap()
}

/** The listener list of one device: c = its listeners; b(status) maps a status code to the status value. */
open class f_2 {
    @JvmField
    val c: MutableList<Any?> = ArrayList()

    companion object {
        @JvmStatic
        fun b(status: Int): Any? = status
    }
}

/** PlayerDeviceImpl. */
open class g_2
