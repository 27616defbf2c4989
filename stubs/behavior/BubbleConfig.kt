/* Stand-in for floating-bubble-view (io.github.torrydo) dp-to-px helper under its shrunk name (not served here),
   as MyServiceKt calls it. */
package behavior

import android.content.res.Resources

object BubbleConfig {

    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
