/*
 * Ends the app-open ad flow without showing an ad by clearing AppOpenAdFlow.current, running
 * straight through on each call.
 */
package app.openad

import app.coroutine.impl.ContinuationLambdaImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** For a pro user the app-open flow ends on the main thread without an ad. */
class AdRemovedContinuation(
    private val flow: AppOpenAdFlow,
    completion: Continuation<Any?>?
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AdRemovedContinuation(flow, completion as Continuation<Any?>)

    /**
     * Builds a fresh copy bound to the given continuation and runs its body at once, so the call
     * never suspends.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as AdRemovedContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        AppOpenAdFlow.release()
        return Unit
    }
}
