/*
 * Suspend action that runs in a single step: invoke makes a copy via create bound to the given
 * continuation and resumes it with Unit, and invokeSuspend rethrows any failed result before
 * calling setIconStates on the screen and returning Unit.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the screen's icon states to (true, false, false). RemoteDpadTabAction is the same except
 * it passes (false, true, false).
 */
public final class RemoteTouchpadTabAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    /**
     * Shared by every copy create makes, so repeated invokes act on one screen.
     */
    public final RemoteControlScreen screen;

    public RemoteTouchpadTabAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((RemoteTouchpadTabAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new RemoteTouchpadTabAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // What each flag controls is decided by setIconStates.
        this.screen.setIconStates(true, false, false);
        return Unit.INSTANCE;
    }
}
