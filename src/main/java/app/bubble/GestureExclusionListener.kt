package app.bubble

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import com.torrydo.floatingbubbleview.MyBubbleLayout
import overlay.BubbleConfig
import overlay.ExclusionRects

/**
 * once the layout's measured, marks the whole bubble as a
 * system gesture exclusion area (API 29+) so the system /
 * navigation bars don't eat swipes on the icon.
 */
class GestureExclusionListener(
    private val view: View,
    private val layout: MyBubbleLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Waits until the view is measured, because layout.width is still 0 before that. The
        // listener stays registered until then.
        if (
            view.measuredWidth <= 0 ||
            view.measuredHeight <= 0
        ) return

        // Removed after the first measured pass, so the exclusion is set only once.
        view.viewTreeObserver
            .removeOnGlobalLayoutListener(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val screenSize =
                BubbleConfig.screen
                    .metrics().screenSize()

            // The shared list is cleared first, so it holds only this one rect. The rect spans the
            // layout's width and the full screen height.
            ExclusionRects.exclusionRects.let { rects ->
                rects.clear()
                rects.add(
                    Rect(
                        0,
                        0,
                        layout.width,
                        screenSize.height
                    )
                )
                layout.systemGestureExclusionRects =
                    rects
            }
        }
    }
}
