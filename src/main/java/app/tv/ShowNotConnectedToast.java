/*
 * Shows a short "not connected" toast for a TvRemoteFragment as a Kotlin suspend lambda of arity
 * two. invoke builds a fresh instance through create with the caller's continuation and runs its
 * body at once. The body returns Unit and never suspends.
 */
package app.tv;

import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowNotConnectedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvRemoteFragment $activity;

    public ShowNotConnectedToast(TvRemoteFragment activity, Continuation completion) {
        super(2, completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is ignored; only the fragment and the completion are kept.
        return new ShowNotConnectedToast(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowNotConnectedToast) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure it is rethrown here, and no toast is shown.
        ResultKt.throwOnFailure($result);
        // Duration 0 is Toast.LENGTH_SHORT. safeContext() must return a usable Context.
        Toast.makeText(this.$activity.safeContext(), "Not connected to TV", 0).show();
        return Unit.INSTANCE;
    }
}
