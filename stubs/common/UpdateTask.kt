/*
 * Stand-in for Play Core's in-app update requests under the names the app's inlined calls use: kind 0 asks for
 * the update info, kind 1 completes the update, kind 2 runs the request it carries on the service's handler.
 */
package common

import com.google.android.gms.tasks.TaskCompletionSource

class UpdateTask(
    private val target: Any?,
    private val source: TaskCompletionSource<*>,
    private val result: TaskCompletionSource<*>,
    private val arg: Any?,
    private val kind: Int,
) : Runnable {
    constructor(client: Any?, source: TaskCompletionSource<*>, packageName: String, result: TaskCompletionSource<*>) :
        this(client, source, result, packageName, 0)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (result as TaskCompletionSource<Any?>).trySetResult(UpdateServiceClient.availableUpdate)
            1 -> {
                (result as TaskCompletionSource<Any?>).trySetResult(null)
                (target as UpdateServiceClient).report(4)
            }
            else -> (arg as Runnable).run()
        }
    }
}
