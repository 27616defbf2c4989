package app.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The touchpad's gesture rule: a tap is the centre key, a swipe is the direction it mostly went (the larger
 * of its horizontal and vertical travel; down the screen is bottom). Subclasses send the keys.
 */
abstract class GestureListenerBase(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onCenter()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            return onSwipe(e2.x - start.x, e2.y - start.y)
        }
    })

    /** Dispatches a swipe of (dx, dy) pixels; false when it is too short to count. */
    fun onSwipe(dx: Float, dy: Float): Boolean {
        if (abs(dx) < SWIPE_MIN_DISTANCE && abs(dy) < SWIPE_MIN_DISTANCE) return false
        if (abs(dx) > abs(dy)) {
            if (dx > 0) onRight() else onLeft()
        } else {
            if (dy > 0) onBottom() else onTop()
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onCenter() {}
    open fun onTop() {}
    open fun onBottom() {}
    open fun onLeft() {}
    open fun onRight() {}

    companion object {
        const val SWIPE_MIN_DISTANCE = 40f
    }
}
