/* Stand-in for floating-bubble-view (io.github.torrydo) position helper under its shrunk name (not served here),
   as app/bubble/FloatingBubbleView declares it (a field nothing sets). */
package position

class PositionHelper
