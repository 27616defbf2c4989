/* Stand-in for Firebase DataTransport's runtime (TransportFactory) under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package d4

class o_2 : a4.e_2 {
    /** The transport for [name]. */
    fun a(name: String, encoding: a4.b_2, transformer: Any?): Transport = Transport()

    class Transport {
        /** Schedules [event]; nothing is sent here. */
        fun o(event: a4.a_2, callback: Any?) {
        }
    }
}
