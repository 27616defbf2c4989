/*
 * Coroutine body taking a CoroutineScope and a continuation that shows the held exception's
 * message as a short Toast in the RokuRemoteControl's context. create passes both the control and
 * the exception on to the new instance, so the message shown is always the one given at
 * construction.
 */
package app.remote.actions;

import android.widget.Toast;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowErrorToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RokuRemoteControl control;
    public final Exception error;
    public ShowErrorToastAction(RokuRemoteControl parent, Exception ex, Continuation cont) {
        super(2, cont); this.control = parent; this.error = ex;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont2) { return new ShowErrorToastAction(control, error, cont2); }
    @Override
    public final Object invoke(Object scope, Object completion) { return ((ShowErrorToastAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RokuRemoteControl remoteControl = control;
        // Duration 0 is Toast.LENGTH_SHORT. requireContext throws IllegalStateException when the
        // fragment has no context, so this must run while the fragment is attached.
        Toast.makeText(remoteControl.requireContext(), error.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
