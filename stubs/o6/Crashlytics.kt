/* Stand-in for Firebase Crashlytics internals (breadcrumb handler, its core and worker, the breadcrumb task, CommonUtils)
   under their shrunk names (not served here), as app.callbacks.CompositeCallback calls them. */
package o6

import java.io.Closeable
import java.io.InputStream

/** The breadcrumb handler: a = the Crashlytics core. */
open class o_2(@JvmField val a: Core) {
    /** d = start time; o.a = the background worker. */
    open class Core {
        @JvmField
        var d: Long = System.currentTimeMillis()

        @JvmField
        val o: Workers = Workers()
    }

    open class Workers {
        @JvmField
        val a: Worker = Worker()
    }

    /** a(task) = submit: runs the task at once. */
    open class Worker {
        open fun a(task: Runnable) {
            task.run()
        }
    }
}

/** The "write breadcrumb" task (core, elapsed time, message, kind). */
open class p_2(
    @JvmField val core: Any?,
    @JvmField val elapsedMillis: Long,
    @JvmField val message: String?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {}
}

/** CommonUtils: i = streamToString, b = closeOrLog. */
object f_2 {
    @JvmStatic
    fun i(stream: InputStream): String = stream.bufferedReader().readText()

    @JvmStatic
    fun b(closeable: Closeable?, message: String?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
