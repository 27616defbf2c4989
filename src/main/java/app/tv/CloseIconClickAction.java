/*
 * Runs a close step on a TvRemoteFragment as a Kotlin suspend lambda of arity one. invoke builds a
 * fresh instance bound to the given continuation and then runs its body at once.
 */
package app.tv;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument coroutine body that calls dismissDialog(false, false) on the held fragment and never
 * suspends.
 */
public final class CloseIconClickAction extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Captured fragment, passed on unchanged to each copy that create makes.
     */
    public final TvRemoteFragment $activity;

    public CloseIconClickAction(TvRemoteFragment activity, Continuation completion) {
        super(1, completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CloseIconClickAction(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // The sole argument is the completion continuation, and the body always starts with Unit
        // as its result.
        return ((CloseIconClickAction) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so the dialog stays open in that case.
        ResultKt.throwOnFailure($result);
        this.$activity.dismissDialog(false, false);
        return Unit.INSTANCE;
    }
}
