/* Stand-in for the Amazon Fling media-player status listener under its shrunk name (not served here), as
   app.callbacks.CompositeCallback calls it. */
package u3

interface a_2 {
    fun onStatusChange(status: Any?, position: Long)
}
