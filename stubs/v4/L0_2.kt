/* Stand-in for Google Mobile Ads' AdRequest builder data (b = network extras, d = test devices) under its shrunk name
   (not served here), as app.callbacks.CompositeCallback and app.ads.bridge.ActionDispatcher use it. */
package v4

import android.os.Bundle

open class L0_2 {
    @JvmField
    val b: Bundle = Bundle()

    @JvmField
    val d: HashSet<String> = HashSet()
}
