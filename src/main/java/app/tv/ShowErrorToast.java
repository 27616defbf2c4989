package app.tv;

import android.widget.Toast;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument coroutine body that shows the captured exception's message in a toast. The first
 * argument is ignored.
 */
public final class ShowErrorToast extends i_2 implements Function2 {
    public final TvRemoteFragment $activity;
    public final Exception $error;

    public ShowErrorToast(TvRemoteFragment activity, Exception error, b_2 completion) {
        super(2, completion);
        this.$activity = activity;
        this.$error = error;
    }

    @Override
    public final b_2 create(Object value, b_2 completion) {
        // The same exception is reused, so every run reports the same error.
        return new ShowErrorToast(this.$activity, this.$error, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowErrorToast) this.create(p1, (b_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Duration 1 is Toast.LENGTH_LONG. A null message prints as "Error: null" through string
        // concatenation.
        Toast.makeText(this.$activity.U(), "Error: " + this.$error.getMessage(), 1).show();
        return Unit.INSTANCE;
    }
}
