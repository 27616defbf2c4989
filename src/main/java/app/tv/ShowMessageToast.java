/*
 * Shows a short toast echoing a received string for a TvRemoteFragment as a Kotlin suspend lambda
 * of arity two. invoke copies the lambda through create with the given continuation and runs the
 * body straight away, ending with Unit.
 */
package app.tv;

import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowMessageToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvRemoteFragment $activity;
    /**
     * Text appended to the toast; create carries it into each copy.
     */
    public final String $message;

    public ShowMessageToast(TvRemoteFragment activity, String message, Continuation completion) {
        super(2, completion);
        this.$activity = activity;
        this.$message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowMessageToast(this.$activity, this.$message, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowMessageToast) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Duration 0 is Toast.LENGTH_SHORT. For example, message "hi" shows "Message received:
        // hi", and a null message shows "Message received: null".
        Toast.makeText(this.$activity.safeContext(), "Message received: " + this.$message, 0).show();
        return Unit.INSTANCE;
    }
}
