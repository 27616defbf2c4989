/* Stand-in for floating-bubble-view (io.github.torrydo) CloseBubbleBehavior under its shrunk name (not served
   here), as ui/image/ImageState.handler and MyServiceKt (as behavior.BubbleBehavior) use it. */
package app.events

/** Where the close target sits while a bubble is dragged: fixed at the bottom, or following the bubble. */
enum class EventHandler {
    FIXED_CLOSE_BUBBLE,
    DYNAMIC_CLOSE_BUBBLE,
}
