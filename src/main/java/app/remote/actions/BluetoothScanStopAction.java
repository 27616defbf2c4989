package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl;

import a8.b_2;
import b8.a_2;
import app.coroutine.impl.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs straight through without suspending and always returns Unit.
 */
public final class BluetoothScanStopAction extends i_2 implements Function1 {
    public final BluetoothRemoteControl control;
    public BluetoothScanStopAction(BluetoothRemoteControl parent, b_2 cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final b_2 create(b_2 completion) { return new BluetoothScanStopAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((BluetoothScanStopAction) create((b_2) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the highlight changes.
        ResultKt.throwOnFailure(result);
        BluetoothRemoteControl remoteControl = control;
        // Only the second flag is set; BluetoothScanStartAction sets the first instead.
        remoteControl.updateButtonHighlight(false, true, false);
        return Unit.INSTANCE;
    }
}
