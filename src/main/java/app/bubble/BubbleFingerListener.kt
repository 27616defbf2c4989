package app.bubble

/** Finger down, move and up on the floating bubble that a bubble callback forwards along its chain. */
interface BubbleFingerListener {
    fun onFingerDown(x: Float, y: Float)

    fun onFingerMove(x: Float, y: Float)

    fun onFingerUp(x: Float, y: Float)
}
