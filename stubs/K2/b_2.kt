/* Lottie's logger (com.airbnb.lottie.utils.Logger, served) under its shrunk name, as app.ads.bridge.ActionDispatcher calls it. */
package K2

object b_2 {
    @JvmStatic
    fun a() {
    }

    @JvmStatic
    fun b(message: String) = com.airbnb.lottie.utils.Logger.warning(message)
}
