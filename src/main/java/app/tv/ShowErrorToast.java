/*
 * Shows a long toast with an exception's message for a TvRemoteFragment as a Kotlin suspend lambda
 * of arity two. invoke copies the lambda through create with the caller's continuation and runs
 * the body at once. The body returns Unit without suspending.
 */
package app.tv;

import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvRemoteFragment $activity;
    /**
     * Error whose message is shown; create copies it into each new instance.
     */
    public final Exception $error;

    public ShowErrorToast(TvRemoteFragment activity, Exception error, Continuation completion) {
        super(2, completion);
        this.$activity = activity;
        this.$error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowErrorToast(this.$activity, this.$error, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowErrorToast) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Duration 1 is Toast.LENGTH_LONG. A null message prints as "Error: null" through string
        // concatenation, while a null error throws NullPointerException.
        Toast.makeText(this.$activity.safeContext(), "Error: " + this.$error.getMessage(), 1).show();
        return Unit.INSTANCE;
    }
}
