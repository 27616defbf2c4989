/* Stand-in for the Cast RemoteMediaPlayer pending result under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package M4

open class J_2 {
    @JvmField
    var result: Any? = null

    /** Sets the result once; a second result throws IllegalStateException. */
    fun f(value: Any?) {
        check(result == null) { "Result already set" }
        result = value
    }
}
