/* Stand-in for the Google Mobile Ads signal generator under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package F4

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class k {
    @JvmField
    var k_2: Any? = null

    @JvmField
    val B = AtomicBoolean()

    @JvmField
    val C = AtomicInteger()

    open fun h0() {
    }
}
