/* Stand-in for floating-bubble-view (io.github.torrydo) internal drag listener under its shrunk name (not served
   here), as app/bubble/FloatingBubbleView calls it. */
package ui.image

/** The bubble service's own listener on a bubble window: finger down, move and up, raw screen coordinates. */
interface DragCallback {
    fun onDown(x: Float, y: Float)
    fun onMove(x: Float, y: Float)
    fun onUp(x: Float, y: Float)
}
