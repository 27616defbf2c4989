/*
 * Suspend action that never suspends: invoke builds a copy through create on the passed
 * continuation and runs it, and invokeSuspend rethrows a failed result, then calls
 * setDpadHighlight on the screen and returns Unit.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the d-pad highlight to (true, false, false). RemoteControlsTabAction uses (false, true,
 * false) and is otherwise the same.
 */
public final class RemoteNumberTabAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    /**
     * Screen the highlight is applied to; create passes it unchanged to each copy.
     */
    public final RemoteControlScreen screen;

    public RemoteNumberTabAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Resumes the new copy with Unit, so throwOnFailure lets it through.
        return ((RemoteNumberTabAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new RemoteNumberTabAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The meaning of each flag is set by setDpadHighlight.
        this.screen.setDpadHighlight(true, false, false);
        return Unit.INSTANCE;
    }
}
