/*
 * Coroutine body that selects the first pad tab on the bound RokuRemoteControl, then passes
 * performAction a ResourceValues of kind 0, which yields Unit. It is the counterpart of
 * RokuDpadTabAction and differs only in which selectPadTab flag is true and which kind it passes.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RokuTouchpadTabAction extends SuspendLambda implements Function1<Object, Object> {
    public final RokuRemoteControl control;
    public RokuTouchpadTabAction(RokuRemoteControl parent, Continuation cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final Continuation create(Continuation completion) { return new RokuTouchpadTabAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((RokuTouchpadTabAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the tab is left unchanged in that case.
        ResultKt.throwOnFailure(result);
        RokuRemoteControl remoteControl = control;
        remoteControl.selectPadTab(true, false, false);
        remoteControl.performAction(new ResourceValues(0));
        return Unit.INSTANCE;
    }
}
