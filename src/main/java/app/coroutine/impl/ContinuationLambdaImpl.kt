@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The stdlib's SuspendLambda, open to the project's hand-written coroutine bodies (Kotlin cannot name it
 * directly). Each subclass supplies its arity; the context comes from the completion.
 */
abstract class ContinuationLambdaImpl(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion)
