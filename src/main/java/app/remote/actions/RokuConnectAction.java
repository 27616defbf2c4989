package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs straight through without suspending and always returns Unit.
 */
public final class RokuConnectAction extends i_2 implements Function1 {
    public final RokuRemoteControl control;
    public RokuConnectAction(RokuRemoteControl parent, b_2 cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final b_2 create(b_2 completion) { return new RokuConnectAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((RokuConnectAction) create((b_2) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the control is touched.
        ResultKt.throwOnFailure(result);
        RokuRemoteControl remoteControl = control;
        remoteControl.iconHandler(true, false, false);
        // Kind 0 only returns Unit, so this callback has no effect of its own.
        remoteControl.performAction(new ResourceValues(0));
        return Unit.INSTANCE;
    }
}
