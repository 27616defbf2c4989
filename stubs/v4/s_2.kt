/* Stand-in for the Google Mobile Ads flag registry holder under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package v4

class s_2 {
    @JvmField
    val c = Flags()

    /** Reads a flag: each flag object is its own default value here. */
    class Flags {
        fun zzb(flag: Any?): Any? = flag
    }

    companion object {
        @JvmField
        val d = s_2()
    }
}
