/* Stand-in for Google Mobile Ads' flag store under its shrunk name (not served here), as app.receiver.ReceiverRegistry reads it: every flag is off. */
package v4

class AdsSettings private constructor() {
    val flags: Flags = Flags()

    class Flags {
        fun zzb(@Suppress("UNUSED_PARAMETER") flag: Any?): Any = false
    }

    companion object {
        @JvmStatic
        val instance: AdsSettings = AdsSettings()
    }
}
