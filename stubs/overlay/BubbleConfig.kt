/* Stand-in for floating-bubble-view (io.github.torrydo) screen facts (its ScreenInfo) under its shrunk name
   (not served here), as the app/bubble classes call it. */
package overlay

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.Size

/** Screen size and system-bar insets of the display the bubbles are shown on, in pixels. */
object BubbleConfig {

    @JvmField
    val screen = ScreenInfo()
}

class ScreenInfo {

    private var context: Context? = null

    /** Called by the bubble service when it is created; before that the system resources answer. */
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    private fun resources(): Resources = context?.resources ?: Resources.getSystem()

    fun metrics(): ScreenMetrics {
        val res = resources()
        val dm = res.displayMetrics
        return ScreenMetrics(
            Size(dm.widthPixels, dm.heightPixels),
            Rect(0, systemDimen(res, "status_bar_height"), 0, 0),
            Rect(0, 0, 0, systemDimen(res, "navigation_bar_height")),
            Rect(),
        )
    }

    /** Horizontal shift of the usable area (a cutout on the left in landscape); none here. */
    fun offsetX(): Int = 0

    fun screenWidth(): Int = resources().displayMetrics.widthPixels

    private fun systemDimen(res: Resources, name: String): Int = try {
        val id = res.getIdentifier(name, "dimen", "android")
        if (id != 0) res.getDimensionPixelSize(id) else 0
    } catch (e: Exception) {
        0
    }
}

class ScreenMetrics(
    private val size: Size,
    private val statusBar: Rect,
    private val navigationBar: Rect,
    private val cutout: Rect,
) {
    fun screenSize(): Size = size
    fun statusBarInsets(): Rect = statusBar
    fun navigationBarInsets(): Rect = navigationBar
    fun cutoutInsets(): Rect = cutout
}
