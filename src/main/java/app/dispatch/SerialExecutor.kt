/*
 * Runs submitted runnables one at a time on a delegate executor. The constructor sets a mode that
 * decides the delegate type and the wrapper. Each execute queues a wrapper under the lock and
 * starts the chain only when nothing is active. For modes 0 and 1, the wrapper runs the runnable
 * and then calls scheduleNext. That polls the next wrapper into active and hands it to the
 * delegate.
 */
package app.dispatch

import p5.SerialTask
import U3.ExecutorWrapper
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor : Executor {

    val mode: Int
    val delegate: Executor
    var active: Runnable? = null
    val tasks = ArrayDeque<Runnable>()
    val lock = Any()

    constructor(executor: ExecutorWrapper) {
        mode = 1
        delegate = executor
    }

    constructor(executor: ExecutorService) {
        mode = 2
        delegate = executor
    }

    constructor(executor: Executor) {
        mode = 0
        delegate = executor
    }

    override fun execute(runnable: Runnable) {
        when(mode) {
            0 -> synchronized(lock) {
                tasks.offer(DispatchTask(0, runnable, this))
                if (active == null) scheduleNext()
            }

            1 -> synchronized(lock) {
                tasks.add(DispatchTask(13, runnable, this))
                if (active == null) scheduleNext()
            }

            else -> synchronized(lock) {
                tasks.add(SerialTask(2, this, runnable))
                if (active == null) scheduleNext()
            }
        }
    }

    /**
     * When the queue is empty, poll returns null and active becomes null. The next execute then
     * restarts the chain.
     */
    fun scheduleNext() {
        when(mode) {
            0 -> synchronized(lock) {
                active = tasks.poll()
                if (active != null) delegate.execute(active!!)
            }

            1 -> synchronized(lock) {
                active = tasks.poll()
                if (active != null) (delegate as ExecutorWrapper).execute(active!!)
            }

            else -> {
                active = tasks.poll()
                if (active != null) (delegate as ExecutorService).execute(active!!)
            }
        }
    }
}
