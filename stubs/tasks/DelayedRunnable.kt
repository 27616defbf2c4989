/* Stand-in for the delayed resume block of kotlinx-coroutines-android's HandlerContext under the name
   app.ui.callbacks.CallbackDispatcher gives it (its type 9, which nothing in the app builds). */
package tasks

open class DelayedRunnable(private val block: Runnable? = null) : Runnable {
    override fun run() {
        block?.run()
    }
}
