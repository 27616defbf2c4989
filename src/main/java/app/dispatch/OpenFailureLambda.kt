package app.dispatch

import kotlinx.coroutines.CancellableContinuation

/**
 * Two throwable callbacks merged into one class; [kind] selects the body that runs.
 */
class OpenFailureLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
// kind picks the body; target is a name String for kind 0 and a continuation otherwise.
when (this.kind) {
            0 -> {
                val throwable = p1
                // Always throws, and keeps the incoming throwable as the cause. A null target
                // shows as "null" in the message.
                throw IllegalStateException("Unable to open database '${this.target as String?}'. Was a proper path / name used in Room's database builder?", throwable)
            }
            else -> {
                (this.target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            }
        }
    }
}
