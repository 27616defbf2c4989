package app.gestures

/** Gesture callbacks of the floating bubble that a bubble callback forwards along its chain. */
interface ExternalListener {
    fun onRotationChanged(x: Float, y: Float)

    fun onPinchChanged(x: Float, y: Float)

    fun onScrollChanged(x: Float, y: Float)
}
