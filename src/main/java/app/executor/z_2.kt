package app.executor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/** The kotlinx-coroutines executor bridge under its shrunk name: k(executor) = executor.asCoroutineDispatcher(). */
object z_2 {
    @JvmStatic
    fun k(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
