/*
 * Dismisses a StreamingAppsFragment as a Kotlin suspend lambda of arity one. invoke creates a copy
 * bound to the passed continuation and runs its body at once.
 */
package app.tv;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument coroutine body that calls dismiss() on the held fragment and finishes
 * without suspending.
 */
public final class TvSessionCloseContinuation extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Fragment to dismiss, handed to each copy that create makes.
     */
    public final StreamingAppsFragment $tvSession;

    public TvSessionCloseContinuation(StreamingAppsFragment tvSession, Continuation completion) {
        super(1, completion);
        this.$tvSession = tvSession;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new TvSessionCloseContinuation(this.$tvSession, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is the completion continuation, and the body starts with Unit as its
        // result.
        return ((TvSessionCloseContinuation) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is thrown here, so dismiss is skipped in that case.
        ResultKt.throwOnFailure($result);
        this.$tvSession.dismiss();
        return Unit.INSTANCE;
    }
}
