package app.remote.actions;

import android.widget.Toast;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;
import t8.w_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowErrorToastAction extends i_2 implements Function2 {
    public final RokuRemoteControl control;
    public final Exception error;
    public ShowErrorToastAction(RokuRemoteControl parent, Exception ex, b_2 cont) {
        super(2, cont); this.control = parent; this.error = ex;
    }

    @Override
    public final b_2 create(Object obj, b_2 cont2) { return new ShowErrorToastAction(control, error, cont2); }
    @Override
    public final Object invoke(Object scope, Object completion) { return ((ShowErrorToastAction) create((w_2) scope, (b_2) completion)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RokuRemoteControl remoteControl = control;
        // Duration 0 is Toast.LENGTH_SHORT; the exception message is shown as it is.
        Toast.makeText(remoteControl.U(), error.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
