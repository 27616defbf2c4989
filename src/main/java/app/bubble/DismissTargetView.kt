/*
 * Overlay window for the dismiss target. The init block sets it up as an invisible, non-focusable
 * overlay and hands layout to IconLayoutListener, which fills the size and position fields, places
 * the window and sets ready. Once placed, proximityOf grades how far a view's center is from
 * (targetX, targetY), and isOverTarget tests whether a raw touch point lies within radius of that
 * point.
 */
package app.bubble

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.dispatch.SharedStatement
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import overlay.BubbleConfig
import overlay.ExclusionRects
import ui.image.AppContext

/**
 * the dismiss-target view shown while the user drags the
 * bubble. reports how close a view is to it and whether a
 * point is over it: points within [radius] of the
 * [targetX] / [targetY] count as a hit.
 */
class DismissTargetView(
    context: AppContext,
    root: ImageView,
    private val radius: Int,
    val bottomMargin: Int
) : SharedStatement(context, root) {

    /**
     * screen height / 10, written by IconLayoutListener along with all the size and position
     * fields below.
     */
    var snapOffset = 0
    var iconWidth = 0
    var iconHeight = 0

    var screenCenterX = 0
    var halfWidth = 0
    var halfHeight = 0
    var ready = false

    var startX = 0
    var startY = 0

    var targetX = 0
    var targetY = 0

    var active = false

    init {

        (state as WindowManager.LayoutParams).apply {

            // not focusable, so key input stays with other windows; touches outside the window are
            // still reported.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH

            width =
                WindowManager.LayoutParams.WRAP_CONTENT

            height =
                WindowManager.LayoutParams.WRAP_CONTENT

            gravity = Gravity.TOP or Gravity.LEFT

            format = PixelFormat.TRANSLUCENT

            // TYPE_PHONE is used below Android O, where TYPE_APPLICATION_OVERLAY does not exist.
            type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                }
        }

        // stays hidden until IconLayoutListener has positioned the window.
        root.visibility = View.INVISIBLE

        root.viewTreeObserver.addOnGlobalLayoutListener(
            IconLayoutListener(
                root,
                this,
                root
            )
        )
    }

    fun proximityOf(t: SharedStatement): Float {
        val width =
            (t.target as View).width
        val height =
            (t.target as View).height

        val (rawX, rawY) =
            ExclusionRects.locationOnScreen(t.target as View)

        // bubble's visual center
        val x = rawX + width / 2
        val y = rawY + height / 2

        val distance =
            sqrt(
                (x - targetX).toDouble().pow(2) +
                        (y - targetY).toDouble().pow(2)
            )

        // the result is 0 anywhere within radius and climbs toward 1 with distance: radius 100 and
        // distance 400 give 1 - 0.25 = 0.75, while distance 50 gives ratio 2 and so 0.
        val ratio =
            radius.toDouble() / distance

        return if (ratio > 1.0) 0f else (1 - ratio).toFloat()
    }

    fun isOverTarget(x: Float, y: Float): Boolean {
        // the raw point is shifted into window coordinates by the screen x offset and by the
        // tallest of the cutout, navigation bar and status bar top insets.
        val x0 =
            x - BubbleConfig.screen.offsetX()

        val y0 =
            y - BubbleConfig.screen.metrics().cutoutInsets().let {
                max(
                    it.top,
                    max(
                        BubbleConfig.screen
                            .metrics().navigationBarInsets().top,
                        BubbleConfig.screen
                            .metrics().statusBarInsets().top
                    )
                )
            }

        val distance =
            sqrt(
                (x0 - targetX.toDouble()).pow(2) +
                        (y0 - targetY.toDouble()).pow(2)
            )

        val ratio =
            radius.toDouble() / distance

        // true when distance <= radius, including a zero distance where ratio is infinite; any
        // point farther out yields a nonzero value and so false.
        return (if (ratio > 1.0) 0f else (1 - ratio).toFloat()) == 0f
    }

    override fun createQuery(): String = throw UnsupportedOperationException("a window, not a statement")
}
