/* Stand-in for floating-bubble-view (io.github.torrydo) MyBubbleLayout, the root of a bubble window (not served
   here), as app/bubble/FloatingBubbleView and GestureExclusionListener call it. */
package com.torrydo.floatingbubbleview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Frame that reports every touch to [doOnTouchEvent] before its children see it, takes the gesture
 * from its children while [ignoreChildEvent] answers true (a drag), and offers key events to
 * [onDispatchKeyEvent] first (a true answer consumes the key).
 */
open class MyBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var doOnTouchEvent: ((MotionEvent) -> Unit)? = null

    var ignoreChildEvent: (MotionEvent) -> Boolean = { false }

    var onDispatchKeyEvent: ((KeyEvent) -> Boolean)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        doOnTouchEvent?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ignoreChildEvent(ev)

    // Keeps the rest of a gesture that no child took (or that was taken from a child), so
    // dispatchTouchEvent keeps seeing its moves and the up.
    override fun onTouchEvent(event: MotionEvent): Boolean = doOnTouchEvent != null || super.onTouchEvent(event)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (onDispatchKeyEvent?.invoke(event) == true) return true
        return super.dispatchKeyEvent(event)
    }
}
