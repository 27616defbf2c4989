package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;
import com.wseemann.ecp.core.KeyPressKeyValues;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends the same key as RokuKeyBackAction and always returns Unit without suspending.
 */
public final class RokuKeyBackPressAction extends i_2 implements Function1 {
    public final RokuRemoteControl control;
    public RokuKeyBackPressAction(RokuRemoteControl parent, b_2 cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final b_2 create(b_2 completion) { return new RokuKeyBackPressAction(control, completion); }
    /**
     * Each call builds a fresh instance through create before running it.
     */
    @Override
    public final Object invoke(Object obj) { return ((RokuKeyBackPressAction) create((b_2) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result, so no key is sent after a failure.
        ResultKt.throwOnFailure(result);
        control.sendKey(KeyPressKeyValues.BACK);
        return Unit.INSTANCE;
    }
}
