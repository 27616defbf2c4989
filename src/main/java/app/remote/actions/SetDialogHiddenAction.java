package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clears the first d-pad highlight flag and sets the second, giving (false, true, false).
 */
public final class SetDialogHiddenAction extends c8.i_2 implements Function1 {
    public final RemoteControlScreen screen;

    public SetDialogHiddenAction(RemoteControlScreen remoteControlScreen, a8.b_2 continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A new instance per call keeps each run tied to its own continuation.
        return ((SetDialogHiddenAction) create((a8.b_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final a8.b_2 create(a8.b_2 continuation) {
        return new SetDialogHiddenAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b8.a_2 coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.screen.setDpadHighlight(false, true, false);
        return Unit.INSTANCE;
    }
}
