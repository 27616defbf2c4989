/* Stand-in for floating-bubble-view (io.github.torrydo) CloseBubbleBehavior (not served here), as ui/image/ImageState.handler and MyServiceKt use it. */
package behavior

/** Where the close target sits while a bubble is dragged: fixed at the bottom, or following the bubble. */
enum class CloseBubbleBehavior {
    FIXED_CLOSE_BUBBLE,
    DYNAMIC_CLOSE_BUBBLE,
}
