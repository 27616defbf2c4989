/* Stand-in for a floating-bubble-view (io.github.torrydo) listener object under its shrunk name (not served
   here), as MyServiceKt creates it (and then does not use it). */
package listener

class ListenerStub(val kind: Int)
