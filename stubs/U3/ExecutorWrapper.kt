/* Stand-in for a library's executor wrapper under its shrunk name, as app/dispatch/SerialExecutor.kt (mode 1)
   calls it. */
package U3

import java.util.concurrent.Executor

open class ExecutorWrapper(@JvmField val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}
