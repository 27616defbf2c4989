package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Counterpart of SetPanelVisibleAction with the same wiring, but it sets the icon states to
 * (false, true, false).
 */
public final class SetPanelHiddenAction extends c8.i_2 implements Function1 {
    public final RemoteControlScreen screen;

    public SetPanelHiddenAction(RemoteControlScreen remoteControlScreen, a8.b_2 continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a new copy made by create, so the same action can be invoked any number of times.
        return ((SetPanelHiddenAction) create((a8.b_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final a8.b_2 create(a8.b_2 continuation) {
        return new SetPanelHiddenAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b8.a_2 coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.screen.setIconStates(false, true, false);
        return Unit.INSTANCE;
    }
}
