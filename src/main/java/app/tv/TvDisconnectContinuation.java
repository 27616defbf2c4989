package app.tv;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument coroutine body that calls b0(false, false) on the held fragment and never
 * suspends.
 */
public final class TvDisconnectContinuation extends i_2 implements Function1 {
    public final TvRemoteFragment $activity;

    public TvDisconnectContinuation(TvRemoteFragment activity, b_2 completion) {
        super(1, completion);
        this.$activity = activity;
    }

    @Override
    public final b_2 create(b_2 completion) {
        return new TvDisconnectContinuation(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // Each call builds a fresh instance from the completion, so separate runs never share
        // state.
        return ((TvDisconnectContinuation) this.create((b_2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before b0 is reached.
        ResultKt.throwOnFailure($result);
        this.$activity.b0(false, false);
        return Unit.INSTANCE;
    }
}
