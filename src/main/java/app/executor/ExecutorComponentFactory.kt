/*
 * Builds coroutine dispatchers from executors held in a container. The integer given at
 * construction picks which qualifier type, paired with Executor, is looked up through container.f,
 * and the executor found is wrapped with asCoroutineDispatcher. The four companion presets use 0
 * to 3, and any other value takes the same lookup as 3.
 */
package app.executor

import h6.b_2
import h6.d_2
import i6.c_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

public class ExecutorComponentFactory : c_2 {
    val kind: Int

    constructor(factoryId: Int) {
        kind = factoryId
    }

    /**
     * Each call does a fresh container lookup, and the cast fails if that lookup does not yield an
     * Executor.
     */
    override fun h(container: v4.o_2): Any? {
        when (kind) {
            0 -> return (container.f(i6.o_2(h6.a_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> return (container.f(i6.o_2(h6.c_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> return (container.f(i6.o_2(b_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> return (container.f(i6.o_2(d_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    public companion object {
        @JvmField
        val BACKGROUND_FACTORY = ExecutorComponentFactory(0)

        @JvmField
        val BLOCKING_FACTORY = ExecutorComponentFactory(1)

        @JvmField
        val LIGHTWEIGHT_FACTORY = ExecutorComponentFactory(2)

        @JvmField
        val UI_FACTORY = ExecutorComponentFactory(3)
    }
}
