package app.coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambdaImpl(
    completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {

    /**
     * Fixed at two for every subclass, while ContinuationLambdaImpl takes its arity as a
     * constructor argument.
     */
    override val arity: Int = 2

    /**
     * Without a completion, this renders as a lambda signature.
     */
    override fun toString(): String {
        if (completion == null) {
            return Reflection.renderLambdaToString(this)
        }
        return super.toString()
    }
}
