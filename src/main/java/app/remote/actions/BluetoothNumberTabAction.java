/*
 * Coroutine body that updates the button highlight on the bound BluetoothRemoteControl and returns
 * Unit, with no suspension point in between. It is the counterpart of BluetoothControlsTabAction.
 * Both go through invoke, which makes a new instance via create from the given continuation and
 * runs its invokeSuspend with Unit.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BluetoothNumberTabAction extends SuspendLambda implements Function1<Object, Object> {
    public final BluetoothRemoteControl control;
    public BluetoothNumberTabAction(BluetoothRemoteControl parent, Continuation cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final Continuation create(Continuation completion) { return new BluetoothNumberTabAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((BluetoothNumberTabAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resume value is thrown before updateButtonHighlight runs.
        ResultKt.throwOnFailure(result);
        BluetoothRemoteControl remoteControl = control;
        // Only the first flag is set; BluetoothControlsTabAction sets the second instead.
        remoteControl.updateButtonHighlight(true, false, false);
        return Unit.INSTANCE;
    }
}
