package app.listeners

import android.view.MotionEvent
import app.bubble.FloatingBubbleView

/** OverlayTouchHandler's name for FloatingBubbleView's touch dispatch. */
fun FloatingBubbleView.Companion.handleTouch(view: FloatingBubbleView, event: MotionEvent) =
    dispatchTouch(view, event)
