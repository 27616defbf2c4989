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
public final class BluetoothScanStartAction extends i_2 implements Function1 {
    public final BluetoothRemoteControl control;
    public BluetoothScanStartAction(BluetoothRemoteControl parent, b_2 cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final b_2 create(b_2 completion) { return new BluetoothScanStartAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((BluetoothScanStartAction) create((b_2) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the highlight changes.
        ResultKt.throwOnFailure(result);
        BluetoothRemoteControl remoteControl = control;
        // Only the first flag is set; BluetoothScanStopAction sets the second instead.
        remoteControl.updateButtonHighlight(true, false, false);
        return Unit.INSTANCE;
    }
}
