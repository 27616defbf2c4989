/* Stand-in for androidx.core's WindowInsetsCompat builder (per API level) under its shrunk names, over the served builder, as app.ads.bridge.ActionDispatcher calls it. */
package T

import androidx.core.view.WindowInsetsCompat

abstract class l0_2(source: t0_2) {
    private val builder = WindowInsetsCompat.Builder(source.insets)

    /** Sets the system-window insets. */
    fun g(insets: L.f_2) {
        builder.setSystemWindowInsets(insets.insets)
    }

    /** Builds the insets. */
    fun b(): t0_2 = t0_2(builder.build())
}

/** API 30+ builder. */
class k0_2(source: t0_2) : l0_2(source)

/** API 29 builder. */
class j0_2(source: t0_2) : l0_2(source)

/** Builder below API 29. */
class i0_2(source: t0_2) : l0_2(source)
