/*
 * Coroutine body that sends the SELECT key press through sendKey on the bound RokuRemoteControl
 * and returns Unit without suspending. invoke passes the continuation to create, which returns a
 * new instance sharing the control, and then runs that instance's invokeSuspend with Unit.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;
import com.wseemann.ecp.core.KeyPressKeyValues;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RokuKeySelectAction extends SuspendLambda implements Function1<Object, Object> {
    public final RokuRemoteControl control;
    public RokuKeySelectAction(RokuRemoteControl parent, Continuation cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final Continuation create(Continuation completion) { return new RokuKeySelectAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((RokuKeySelectAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown here, and no SELECT press goes out.
        ResultKt.throwOnFailure(result);
        control.sendKey(KeyPressKeyValues.SELECT);
        return Unit.INSTANCE;
    }
}
