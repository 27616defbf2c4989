/*
 * Coroutine body that switches the bound RokuRemoteControl to its second page, then hands
 * performAction a ResourceValues of kind 3, which returns Unit when invoked. showPage is called
 * before performAction, and since nothing suspends, both run in a single invokeSuspend call.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RokuMediaTabAction extends SuspendLambda implements Function1<Object, Object> {
    public final RokuRemoteControl control;
    public RokuMediaTabAction(RokuRemoteControl parent, Continuation cont) {
        super(1, cont); this.control = parent;
    }

    @Override
    public final Continuation create(Continuation completion) { return new RokuMediaTabAction(control, completion); }
    @Override
    public final Object invoke(Object obj) { return ((RokuMediaTabAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, and neither call runs.
        ResultKt.throwOnFailure(result);
        RokuRemoteControl remoteControl = control;
        // Mirrors RokuButtonsTabAction, with the second flag set instead of the first.
        remoteControl.showPage(false, true, false);
        remoteControl.performAction(new ResourceValues(3));
        return Unit.INSTANCE;
    }
}
