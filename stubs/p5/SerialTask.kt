/* Stand-in for a library's serial-executor task under its shrunk name, as app/dispatch/SerialExecutor.kt
   (mode 2) builds it: runs the task, then lets the executor start the next one. */
package p5

import app.dispatch.SerialExecutor

class SerialTask(
    @JvmField val kind: Int,
    @JvmField val executor: SerialExecutor,
    @JvmField val task: Runnable,
) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            executor.scheduleNext()
        }
    }
}
