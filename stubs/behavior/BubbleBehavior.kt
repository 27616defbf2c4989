/* Stand-in for floating-bubble-view (io.github.torrydo) CloseBubbleBehavior under its shrunk name (not served
   here), as MyServiceKt calls it; ImageState.handler holds it under the name app.events.EventHandler. */
package behavior

typealias BubbleBehavior = app.events.EventHandler
