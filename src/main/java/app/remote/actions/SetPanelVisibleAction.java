package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the screen's icon states to (true, false, false). SetPanelHiddenAction is the same except
 * it passes (false, true, false).
 */
public final class SetPanelVisibleAction extends c8.i_2 implements Function1 {
    public final RemoteControlScreen screen;

    public SetPanelVisibleAction(RemoteControlScreen remoteControlScreen, a8.b_2 continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation, so one action object
        // is never reused across runs.
        return ((SetPanelVisibleAction) create((a8.b_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final a8.b_2 create(a8.b_2 continuation) {
        return new SetPanelVisibleAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b8.a_2 coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.screen.setIconStates(true, false, false);
        return Unit.INSTANCE;
    }
}
