package app.tv;

import android.widget.Toast;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument coroutine body that shows a short "Not connected" toast. It ignores its first
 * argument.
 */
public final class ShowNotConnectedToast extends i_2 implements Function2 {
    public final TvRemoteFragment $activity;

    public ShowNotConnectedToast(TvRemoteFragment activity, b_2 completion) {
        super(2, completion);
        this.$activity = activity;
    }

    @Override
    public final b_2 create(Object value, b_2 completion) {
        // The incoming value is dropped, and only the fragment is carried into the new instance.
        return new ShowNotConnectedToast(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowNotConnectedToast) this.create(p1, (b_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Duration 0 is Toast.LENGTH_SHORT. U() must return a usable Context.
        Toast.makeText(this.$activity.U(), "Not connected to TV", 0).show();
        return Unit.INSTANCE;
    }
}
