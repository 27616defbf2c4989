/*
 * Touch listener that, depending on kind, either drives a floating bubble or toggles an
 * autocomplete popup when the finger is released.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View
import app.bubble.FloatingBubbleView

class OverlayTouchHandler(private val target: Any, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (this.kind != 0) {
            FloatingBubbleView.handleTouch(this.target as FloatingBubbleView, motionEvent)
            // Returning true consumes every event, so only the bubble handler receives the
            // gesture.
            return true
        } else {
            // Action 1 is ACTION_UP. A release 200 ms after the last toggle keeps the flag, while
            // a release after 500 ms clears it first.
            if (motionEvent.action == 1) {
                // Only a release within 300 ms of the last toggle keeps the popup flag
                if (System.currentTimeMillis() - (this.target as AutoCompleteDelegate).popupTimestamp !in 0..300L) {
                    (this.target as AutoCompleteDelegate).popupShowing = false
                }
                (this.target as AutoCompleteDelegate).togglePopup()
                (this.target as AutoCompleteDelegate).popupShowing = true
                (this.target as AutoCompleteDelegate).popupTimestamp = System.currentTimeMillis()
            }
            // Returning false lets the view still handle the touch.
            return false
        }
    }
}
