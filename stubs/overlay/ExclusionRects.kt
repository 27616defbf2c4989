/* Stand-in for floating-bubble-view (io.github.torrydo) view-position helpers under its shrunk name (not served
   here), as app/bubble/DismissTargetView and GestureExclusionListener call it. */
package overlay

import android.graphics.Rect
import android.view.View

object ExclusionRects {

    /** The one shared list handed to View.setSystemGestureExclusionRects. */
    @JvmField
    val exclusionRects: MutableList<Rect> = mutableListOf()

    /** The view's top-left corner on the screen, as (x, y). */
    fun locationOnScreen(view: View): Pair<Int, Int> {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Pair(location[0], location[1])
    }
}
