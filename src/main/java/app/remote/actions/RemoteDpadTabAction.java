/*
 * Suspend action with no real suspension: invoke copies it through create onto the passed
 * continuation and runs invokeSuspend, which rethrows a failed result and otherwise sets the
 * screen's icon states before returning Unit.
 */
package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Counterpart of RemoteTouchpadTabAction with the same wiring, but it sets the icon states to
 * (false, true, false).
 */
public final class RemoteDpadTabAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    /**
     * The only state; create hands it to each copy so every run targets the same screen.
     */
    public final RemoteControlScreen screen;

    public RemoteDpadTabAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((RemoteDpadTabAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new RemoteDpadTabAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A direct invoke resumes with Unit, so this throws only if resumed with a failure.
        ResultKt.throwOnFailure(obj);
        this.screen.setIconStates(false, true, false);
        return Unit.INSTANCE;
    }
}
