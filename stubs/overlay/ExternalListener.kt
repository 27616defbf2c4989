/* Stand-in for floating-bubble-view (io.github.torrydo) FloatingBubbleListener under its shrunk name (not served
   here), as app/bubble/FloatingBubbleView calls it. */
package overlay

/** Told about each finger down, move and up on a bubble, in raw screen coordinates. */
interface ExternalListener {
    fun onDown(x: Float, y: Float) {}
    fun onMove(x: Float, y: Float) {}
    fun onUp(x: Float, y: Float) {}
}
