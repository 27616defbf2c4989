package app.tv;

import android.widget.Toast;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument coroutine body that shows the captured message in a short toast. Its first argument
 * is ignored.
 */
public final class ShowMessageToast extends i_2 implements Function2 {
    public final TvRemoteFragment $activity;
    public final String $message;

    public ShowMessageToast(TvRemoteFragment activity, String message, b_2 completion) {
        super(2, completion);
        this.$activity = activity;
        this.$message = message;
    }

    @Override
    public final b_2 create(Object value, b_2 completion) {
        // The same message is carried over, so every run shows identical text.
        return new ShowMessageToast(this.$activity, this.$message, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowMessageToast) this.create(p1, (b_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A null message prints as "Message received: null". Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.$activity.U(), "Message received: " + this.$message, 0).show();
        return Unit.INSTANCE;
    }
}
