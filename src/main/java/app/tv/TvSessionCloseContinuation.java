package app.tv;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument coroutine body that calls b0(false, false) on the held fragment and finishes
 * without suspending.
 */
public final class TvSessionCloseContinuation extends i_2 implements Function1 {
    public final StreamingAppsFragment $tvSession;

    public TvSessionCloseContinuation(StreamingAppsFragment tvSession, b_2 completion) {
        super(1, completion);
        this.$tvSession = tvSession;
    }

    @Override
    public final b_2 create(b_2 completion) {
        return new TvSessionCloseContinuation(this.$tvSession, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // Each call builds a fresh instance from the completion, so separate runs never share
        // state.
        return ((TvSessionCloseContinuation) this.create((b_2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before b0 is reached.
        ResultKt.throwOnFailure($result);
        this.$tvSession.b0(false, false);
        return Unit.INSTANCE;
    }
}
