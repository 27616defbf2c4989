package app.remote.actions;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the d-pad highlight to (true, false, false). SetDialogHiddenAction uses (false, true,
 * false) and is otherwise the same.
 */
public final class SetDialogVisibleAction extends c8.i_2 implements Function1 {
    public final RemoteControlScreen screen;

    public SetDialogVisibleAction(RemoteControlScreen remoteControlScreen, a8.b_2 continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetDialogVisibleAction) create((a8.b_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final a8.b_2 create(a8.b_2 continuation) {
        return new SetDialogVisibleAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b8.a_2 coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        // Rethrows only if the incoming result is a failure. From invoke the argument is always
        // Unit, so this never throws on that path.
        ResultKt.throwOnFailure(obj);
        this.screen.setDpadHighlight(true, false, false);
        return Unit.INSTANCE;
    }
}
